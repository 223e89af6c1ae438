/*
 * Selects tab 0 and loads the assigned benefits only when another tab is currently selected, so
 * tapping the tab that is already open does not reload it.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class SelectTabBeneficiosAsignados(
    private val viewModel: MisBeneficiosActivosViewModel,
    private val tabSeleccionadoDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (tabSeleccionadoDelegate.value != 0) {
            tabSeleccionadoDelegate.value = 0
            viewModel.loadBeneficiosAsignados()
        }
    }
}
