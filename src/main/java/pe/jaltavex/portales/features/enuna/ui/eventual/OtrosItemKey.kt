/*
 * Adapts an (index, item) key function to an index-only one by looking up the plate at that index.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

private class OtrosItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<PlacaModel>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }

}
