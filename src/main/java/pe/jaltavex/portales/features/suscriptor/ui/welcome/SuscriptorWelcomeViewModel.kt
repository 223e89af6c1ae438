/*
 * Loads the current user's debts on creation and exposes the result as a MainViewState for the
 * welcome screen. getList switches loading on, collects the use case's flow on the IO dispatcher,
 * and sends each emission to successListDebts and any failure to showError. Both paths clear
 * showLoading. uiStep is a separate flag set by connectAccount.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome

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
import pe.jaltavex.portales.application.usescases.AbonadoUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class SuscriptorWelcomeViewModel @Inject constructor(
    private val abonadoUseCase: AbonadoUseCase,
    private val sessionManager: SessionManager,
    @Named("device_id") private val deviceId: String
) : ViewModel() {

    /**
     * Read once at construction, and getList passes this value to the use case.
     */
    val currentUser = sessionManager.fetchCurrentUser()

    /**
     * Starts with subscriptionActive false, so the subscription reads as inactive until a result
     * arrives.
     */
    private val _uiState = MutableStateFlow(MainViewState<Boolean>(subscriptionActive = false))
    val uiState: StateFlow<MainViewState<Boolean>> = _uiState.asStateFlow()

    /**
     * In this class, only connectAccount sets this to true.
     */
    private val _uiStep = MutableStateFlow(false)
    val uiStep: StateFlow<Boolean> = _uiStep.asStateFlow()


    /**
     * Both loading helpers also reset isSuccess and hasError, so an earlier error is cleared when
     * a new load starts.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(showLoading = true, isSuccess = false, hasError = false)
    }
    private val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(showLoading = false, isSuccess = false, hasError = false)
    }

    /**
     * A 401 or Unauthorized failure stops the spinner silently. Any other failure sets hasError
     * with its message, or with an empty string when the message is null.
     */
    private val showError: (throwable: Throwable) -> Unit = { throwable ->
        throwable.printStackTrace()
        val errorMessage = throwable.message
        
        // Verificar si es un error 401 (No autorizado)
        val is401Error = is401Message(errorMessage)
        
        if (is401Error) {
            // No mostrar mensaje
            _uiState.value = uiState.value.copy(showLoading = false, hasError = false, message = "")
        } else {
            // Para otros errores, mostrar el mensaje
            _uiState.value = uiState.value.copy(showLoading = false, hasError = true, message = errorMessage ?: "")
        }
    }

    init {
        getList()
    }

    /**
     * Matches text case-insensitively. For example, "HTTP 401" and "unauthorized" both give true,
     * and a null message gives false.
     */
    private fun is401Message(message: String?): Boolean {
        return message?.contains("401", ignoreCase = true) == true ||
                message?.contains("Unauthorized", ignoreCase = true) == true
    }


    private fun getList() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // catch only sees failures thrown upstream by getDebts, not failures thrown inside the
        // collect block.
        abonadoUseCase.getDebts(currentUser).catch { e -> showError(e) }
            .collect { resource -> successListDebts(resource) }
    }


    /**
     * Runs for each emission. A resource passing isValid marks the subscription active and
     * anything else marks it inactive. isSuccess and isEmpty stay false either way.
     */
    private val successListDebts: (resource: Resource<List<DebtModel>?>) -> Unit = { resource ->
        if (resource.isValid()) {
            val subscriptionActive = true
            _uiState.value = uiState.value.copy(isSuccess = false, isEmpty = false, subscriptionActive = subscriptionActive)
        } else {
            _uiState.value = uiState.value.copy(isSuccess = false, isEmpty = false, subscriptionActive = false)
        }
        loadingOff()
    }

    fun connectAccount() = viewModelScope.launch(Dispatchers.IO) {
        _uiStep.value = true
    }

    /**
     * Leaves the loading and subscription fields unchanged.
     */
    fun clearError() {
        _uiState.value = uiState.value.copy(hasError = false, message = "")
    }


}
