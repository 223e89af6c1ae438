/*
 * No-argument callback; invoking it calls updateState(false) on its ReservaViewModel.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class SuccessSearchDismissFirst(
    private val viewModel: ReservaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState(false)
    }
}
