/*
 * Ignores any string passed to it, so invoking it does nothing.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda2 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
