/*
 * Maps a list index to a key by applying key to the item at that index.
 */
package pe.jaltavex.portales.features.myCars.ui

internal class ItemsKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key(items[it])
    }
}
