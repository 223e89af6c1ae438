/*
 * Drives a plate-based SOAT lookup screen whose six plate slots start as "-" and are edited one at
 * a time, with isValid true once none is left at "-". querySoat joins the slots, asks the use case
 * for a flow of results for the current session user, and routes each emitted Resource to
 * successListCards and any thrown exception to showError. Every outcome is written by copying the
 * previous state, so flags persist until overwritten. Responses flagged as 401 or Unauthorized
 * clear the error fields instead of raising them.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.SoatUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class SoatQueryViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val soatUseCase: SoatUseCase,
    @Named("device_id") private val deviceId: String,
): ViewModel() {

    private val _uiState = MutableStateFlow(MainViewState<SoatModel>(dataItem = null))
    val uiState: StateFlow<MainViewState<SoatModel>> = _uiState.asStateFlow()

    /**
     * Clears the title, message, action and error flags so a previous result is not shown while a
     * new query runs.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(hasLoading = true, isError = false, tipError = false, title = "", message = "", onAction = {})
    }
    private val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(hasLoading = false)
    }

    /**
     * An error counts as unauthorized by HTTP status or by message text containing 401 or
     * Unauthorized; any other error becomes visible with its message or a fallback.
     */
    private val showError: (Throwable) -> Unit = { error ->
        if (error is HttpException && error.code() == 401 ||
            error.message?.contains("401") == true ||
            error.message?.contains("Unauthorized") == true) {
            // Ignorar errores 401
            _uiState.value = uiState.value.copy(hasLoading = false, isError = false, tipError = false, message = "")
            loadingOff()
        } else {
            error.printStackTrace()
            _uiState.value = uiState.value.copy(hasLoading = false, isError = true, tipError = true, message = error.message ?: "Error desconocido")
            loadingOff()
        }
    }

    /**
     * mutableStateListOf lets Compose observe slot edits; the private setter keeps the list itself
     * from being replaced.
     */
    var placa = mutableStateListOf("-","-","-","-","-","-")
        private set

    /**
     * The index must be 0 to 5, or the list throws; the value is stored unchecked.
     */
    fun updatePlaca(index: Int, newValue: String) {
        placa[index] = newValue
    }

    // Consultar SOAT
    fun querySoat(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()
            // Slots join without separators, so A,B,C,1,2,3 becomes ABC123; this method does not
            // check isValid first.
            val placaValue = placa.joinToString("")
            // catch handles only thrown exceptions; emitted Resource.Error values reach
            // successListCards.
            soatUseCase.querySoat(sessionManager.fetchCurrentUser(), placaValue)
                .catch { error -> showError(error) }
                .collect { response ->
                    successListCards(response)
                }
        }
    }

    /**
     * Empty strings count as filled; a single remaining "-" makes this false.
     */
    val isValid:Boolean
        get() {
            var isValid = true

            // Si alguna posición sigue en "-" -> invalido
            val condicion = placa.find { it == "-" } == null
            if (!condicion) {
                isValid = false
            }

            return isValid
        }


    private val successListCards: (Resource<SoatModel>) -> Unit = handler@{ response ->
        when(response) {
            is Resource.Success -> {
                // Success with null data is shown as a not-found error rather than success.
                if (response.data != null) {
                    _uiState.value = uiState.value.copy(isSuccess = true, dataItem = response.data)
                } else {
                    _uiState.value = uiState.value.copy(hasLoading = false, isSuccess = false, isError = true, tipError = true, message = "No se encontró información del SOAT")
                }
            }
            is Resource.Error -> {
                // Same message-based 401 rule as showError, but an HTTP status is not available
                // here.
                if (response.message?.contains("401") == true || response.message?.contains("Unauthorized") == true) {
                    // Ignorar errores 401
                    _uiState.value = uiState.value.copy(hasLoading = false, isSuccess = false, isError = false, tipError = false, message = "")
                } else {
                    // This branch clears loading itself and returns early, so the trailing
                    // loadingOff is skipped.
                    _uiState.value = uiState.value.copy(hasLoading = false, isSuccess = false, isError = true, tipError = true, message = response.message ?: "Error desconocido")
                    loadingOff()
                    return@handler
                }
            }
            else -> {
                // Any other Resource subtype is shown as an unknown error.
                _uiState.value = uiState.value.copy(hasLoading = false, isSuccess = false, isError = true, tipError = true, message = "Error desconocido")
            }
        }

        // Clears loading for the success and ignored-401 paths.
        loadingOff()
    }

    /**
     * Leaves isSuccess and dataItem as they were.
     */
    fun clearError() {
        _uiState.value = uiState.value.copy(isError = false, tipError = false, message = "")
    }
}
