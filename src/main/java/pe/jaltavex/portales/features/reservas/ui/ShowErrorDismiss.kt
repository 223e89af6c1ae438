/*
 * No-argument callback that calls updateState(false) on its ReservaViewModel.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class ShowErrorDismiss(
    private val viewModel: ReservaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState(false)
    }
}
