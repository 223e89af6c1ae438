/*
 * Takes no arguments and does nothing; calling it has no effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private object RechargeScreenScaffoldLambda10 : () -> Unit {
    override fun invoke() {
    }
}
