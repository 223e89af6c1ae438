/*
 * Accepts a Boolean value and discards it, with no effect whatsoever.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda7 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
