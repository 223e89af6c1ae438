/*
 * No-argument callback that asks the view model to load the assigned benefits.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

private class LoadBeneficiosAsignados(
    private val viewModel: MisBeneficiosActivosViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadBeneficiosAsignados()
    }
}
