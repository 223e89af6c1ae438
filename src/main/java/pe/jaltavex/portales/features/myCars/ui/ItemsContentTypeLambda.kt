/*
 * Maps a list index to a content type by applying contentType to the item there.
 */
package pe.jaltavex.portales.features.myCars.ui

internal class ItemsContentTypeLambda(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(it: Int): Any {
        return contentType(items[it])
    }
}
