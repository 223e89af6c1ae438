/*
 * Retry callback that reloads the playa list for the stored benefit id; with an id of zero or
 * below it does nothing.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

private class RetryListarBeneficioPlaya(
    private val idBeneficioRetry: Int,
    private val viewModel: MisBeneficiosActivosViewModel
) : () -> Unit {
    override fun invoke() {
        if (idBeneficioRetry > 0) viewModel.loadListarBeneficioPlaya(idBeneficioRetry)
    }
}
