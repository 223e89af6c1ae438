/*
 * Builds list keys by index alone, passing items[index] to the wrapped two-argument key.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

class HistorialItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
