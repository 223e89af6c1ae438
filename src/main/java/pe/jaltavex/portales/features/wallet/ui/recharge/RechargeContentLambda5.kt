/*
 * Receives a Boolean and ignores it, producing no side effects at all.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda5 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
