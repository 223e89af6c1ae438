/*
 * Callback that takes a string, ignores it and does nothing.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object SubscriptorBuyFormContentStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
