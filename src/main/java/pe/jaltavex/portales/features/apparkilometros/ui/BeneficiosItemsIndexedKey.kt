/*
 * Turns an (index, item) key function into an index-only one by reading items[index].
 */
package pe.jaltavex.portales.features.apparkilometros.ui

class BeneficiosItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
