/*
 * Checks whether a session exists and exposes the outcome as one MainViewState flow for the
 * welcome screen. isLogged turns loading on, collects the session manager's logged-in flow, asks
 * for a balance update on each emission, then publishes success with the result's data. Failures
 * go through showError. Every update copies the current state, so fields that are not named keep
 * their values.
 */
package pe.jaltavex.portales.features.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase, private val sessionManager: SessionManager

) : ViewModel() {

    /**
     * Starts with data = true before any check has run.
     */
    private val _uiState = MutableStateFlow(MainViewState(data = true))
    val uiState = _uiState.asStateFlow()

    /**
     * Clears the empty flag and any old message so a new check does not show stale text.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(isLoading = true, isEmpty = false, message = "")
    }


    // Unauthorized responses reset the state silently; any other failure is shown as an error.
    private val showError: (Throwable) -> Unit = { error ->
        if (error is HttpException && error.code() == 401 || error.message?.contains("401") == true || error.message?.contains(
                "Unauthorized"
            ) == true
        ) {
            _uiState.value = uiState.value.copy(isLoading = false, isFailure = false, isEmpty = false, message = "")
        } else {
            error.printStackTrace()
            _uiState.value = uiState.value.copy(
                isLoading = false, isFailure = true, message = error.message ?: "Error desconocido"
            )
        }
    }

    private val loadingOff = {
        _uiState.value = uiState.value.copy(isLoading = false)

    }

    /**
     * Returns the launched Job, and each call starts a separate collection.
     */
    fun isLogged() = viewModelScope.launch {
        loadingOn()
        // The catch handles only exceptions raised by the session flow itself, not those thrown
        // inside the collect block below.
        sessionManager.isLogged().catch { e ->
            showError(e)
        }.collect { result ->
            sessionManager.updateBalance(true)
            _uiState.value = uiState.value.copy(isLoading = false, isSuccess = true, data = result.data!!)
            loadingOff()
        }
    }
}
