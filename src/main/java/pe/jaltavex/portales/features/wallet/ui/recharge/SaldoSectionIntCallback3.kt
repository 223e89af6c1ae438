/*
 * Callback that accepts an Int and discards it without any effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

internal data object SaldoSectionIntCallback3 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
