/*
 * Turns a per-item key function into a lookup by index on items.
 */
package pe.jaltavex.portales.components

private class PaymentListItemsKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
