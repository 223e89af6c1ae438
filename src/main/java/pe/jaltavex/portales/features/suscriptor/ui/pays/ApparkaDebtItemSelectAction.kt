/*
 * Zero-argument action that calls the stored callback with its fixed stored index.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal class ApparkaDebtItemSelectAction(
    private val onSelectedItem: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelectedItem(index)
    }
}
