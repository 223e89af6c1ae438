package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel
import pe.jaltavex.portales.screens.MainViewState

/**
 * Los estados se capturan como [State] y su valor se lee al invocar el callback,
 * antes de limpiar el error.
 */

internal class DesafiliacionCompletadaAction(
    private val viewModel: ApparkilometrosViewModel,
    private val navController: NavController,
    private val isErrorFromAfiliacion: State<Boolean>,
    private val isErrorFromLoadPuntos: State<Boolean>,
    private val uiPuntosState: State<MainViewState<PuntosModel>>,
    private val desafiliacionCompletada: MutableState<Boolean>
) : () -> Unit {
    /**
     * Outcomes: an affiliation error navigates home; a loadPuntos error alone only clears the
     * error; a puntos failure with neither error navigates home; otherwise desafiliacionCompletada
     * is reset to false.
     */
    override fun invoke() {
        val errorFromAfiliacion = isErrorFromAfiliacion.value
        val errorFromLoadPuntos = isErrorFromLoadPuntos.value
        // Read up front although it is only checked when neither error flag is set.
        val puntosFailure = uiPuntosState.value.isFailure()

        // Limpia el error
        viewModel.hideError()

        // Prioridad: si hay error de afiliación, navegar siempre
        if (errorFromAfiliacion) {
            // No resetees estados aquí
            navigateToHomeScreenSafely(navController)
        } else if (!errorFromLoadPuntos) {
            // Solo si no es un error de loadPuntos
            if (puntosFailure) {
                // No resetees estados aquí
                navigateToHomeScreenSafely(navController)
            } else {
                // Desafiliación exitosa: refresca UI
                desafiliacionCompletada.value = false
            }
        }
    }
}
