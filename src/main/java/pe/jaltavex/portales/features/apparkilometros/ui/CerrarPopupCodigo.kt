/*
 * Closes the code popup, and reloads the assigned benefits only when the reload flag is set.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class CerrarPopupCodigo(
    private val viewModel: MisBeneficiosActivosViewModel,
    private val showPopupCodigoDelegate: MutableState<Boolean>,
    private val recargarBeneficiosAlCerrarPopupCodigoDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPopupCodigoDelegate.value = false
        if (recargarBeneficiosAlCerrarPopupCodigoDelegate.value) {
            viewModel.loadBeneficiosAsignados()
            // The flag is reset after the reload, so later closes do not reload again unless
            // something sets the flag anew.
            recargarBeneficiosAlCerrarPopupCodigoDelegate.value = false
        }
    }
}
