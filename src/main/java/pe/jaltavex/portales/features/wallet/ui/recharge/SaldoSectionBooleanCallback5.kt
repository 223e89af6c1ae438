/*
 * Callback that ignores its Boolean argument, so invoking it has no effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

internal data object SaldoSectionBooleanCallback5 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
