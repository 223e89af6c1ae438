/*
 * No-argument callback that forwards to the view model's clearAsignarPlayaError.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

private class ClearAsignarPlayaError(
    private val viewModel: MisBeneficiosActivosViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearAsignarPlayaError()
    }
}
