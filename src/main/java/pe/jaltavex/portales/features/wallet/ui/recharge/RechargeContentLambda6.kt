/*
 * Takes no arguments and does nothing when it is invoked.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeContentLambda6 : () -> Unit {
    override fun invoke() {
    }
}
