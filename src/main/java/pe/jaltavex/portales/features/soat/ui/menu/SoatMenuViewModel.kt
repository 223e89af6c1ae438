/*
 * Holds the SOAT menu screen state in a private mutable flow and publishes it read-only. The state
 * starts with no contract data item, and nothing in this class replaces it afterwards.
 */
package pe.jaltavex.portales.features.soat.ui.menu

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pe.jaltavex.portales.features.suscriptor.model.ContratoAbonadoModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class SoatMenuViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    @Named("device_id") private val deviceId: String,
): ViewModel() {

    /**
     * Only this class can assign the mutable flow; screens observe it through uiState.
     */
    private val _uiState = MutableStateFlow(MainViewState<ContratoAbonadoModel>(dataItem = null))
    val uiState: StateFlow<MainViewState<ContratoAbonadoModel>> = _uiState.asStateFlow()
}
