/*
 * Dismiss callback that sets the shared selected-benefit state to null, the same effect as
 * ClearBeneficioSeleccionado.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class ClearBeneficioSeleccionadoOnDismiss(
    private val beneficioSeleccionadoDelegate: MutableState<BeneficioActivoItem?>
) : () -> Unit {
    override fun invoke() {
        beneficioSeleccionadoDelegate.value = null
    }
}
