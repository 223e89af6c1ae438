/*
 * Accepts an Int and returns Unit without doing anything else.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda4 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
