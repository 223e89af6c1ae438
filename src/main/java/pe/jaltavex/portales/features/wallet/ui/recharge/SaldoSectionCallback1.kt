/*
 * Callback that accepts a String and discards it without any effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

internal data object SaldoSectionCallback1 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
