/*
 * Ignores its argument and always returns null, typed as Void?.
 */
package pe.jaltavex.portales.components

private class PaymentListItemsNullLambda : (Any?) -> Void? {
    override operator fun invoke(cardModel: Any?): Void? = null
}
