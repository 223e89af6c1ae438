/*
 * Adapts a per-item contentType function to an index lookup on items. An out-of-range index
 * throws.
 */
package pe.jaltavex.portales.components

private class PaymentListItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
