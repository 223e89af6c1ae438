/*
 * View model for the suscriptor menu, injected by Hilt with the session manager and the device id.
 * It exposes a read-only state flow of MainViewState over BalanceModel, which starts from that
 * state type's default constructor.
 */
package pe.jaltavex.portales.features.suscriptor.ui.menu

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class SuscriptorMenuViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    @Named("device_id") private val deviceId: String
) : ViewModel() {

    /**
     * The mutable flow stays private so that only this view model can emit new states.
     */
    private val _uiState = MutableStateFlow(MainViewState<BalanceModel>())
    /**
     * Collectors observe the state here but cannot write to it.
     */
    val uiState: StateFlow<MainViewState<BalanceModel>> = _uiState.asStateFlow()
}
