/*
 * Callback that ignores the String it receives and does nothing.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

internal data object SaldoSectionCallback2 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
