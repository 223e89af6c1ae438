/*
 * No-argument callback that asks the view model to load the usage history.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

private class LoadHistorialUso(
    private val viewModel: MisBeneficiosActivosViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadHistorialUso()
    }
}
