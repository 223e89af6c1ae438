/*
 * Adapts an (index, item) key function to an index-only one by fetching the string at that index.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

private class ShowListItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<String>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }

}
