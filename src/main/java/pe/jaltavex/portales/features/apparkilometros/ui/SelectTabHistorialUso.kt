/*
 * Selects tab 1 and loads the usage history only when another tab is currently selected, so
 * tapping the tab that is already open does not reload it.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class SelectTabHistorialUso(
    private val viewModel: MisBeneficiosActivosViewModel,
    private val tabSeleccionadoDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (tabSeleccionadoDelegate.value != 1) {
            tabSeleccionadoDelegate.value = 1
            viewModel.loadHistorialUso()
        }
    }
}
