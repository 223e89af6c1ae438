/*
 * No-argument callback that sets the shared selected-benefit state to null; calling it when the
 * state is already null changes nothing.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class ClearBeneficioSeleccionado(
    private val beneficioSeleccionadoDelegate: MutableState<BeneficioActivoItem?>
) : () -> Unit {
    override fun invoke() {
        beneficioSeleccionadoDelegate.value = null
    }
}
