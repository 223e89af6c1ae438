/*
 * Callback that ignores the Boolean it receives and does nothing.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

internal data object SaldoSectionBooleanCallback4 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
