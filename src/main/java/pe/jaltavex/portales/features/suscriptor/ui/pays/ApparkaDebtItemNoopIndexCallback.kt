/*
 * Callback that takes an item index, ignores it and does nothing.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal object ApparkaDebtItemNoopIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
