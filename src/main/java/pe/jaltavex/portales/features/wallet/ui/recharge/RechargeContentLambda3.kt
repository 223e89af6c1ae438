/*
 * Takes a string argument and discards it without any other effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda3 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
