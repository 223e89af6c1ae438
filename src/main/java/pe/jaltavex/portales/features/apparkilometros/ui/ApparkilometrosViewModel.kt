/*
 * Holds the screen state for the signed-in user's points: the user is read once from the session,
 * and `init` starts both the help-flag read and the first points load. `loadPuntos` publishes
 * loading, success and failure into `_uiPuntosState`. The affiliate and disaffiliate actions each
 * raise a busy flag, call the use case's flow and, on success, start a silent points reload.
 * Failures go through `showError` into four shared error flows, which `hideError` resets together.
 * Messages that look like a 401 or "Unauthorized" never reach `showError`.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class ApparkilometrosViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val apparkilometrosUseCase: ApparkilometrosUseCase,
    internal val stringResourceProvider: StringResourceProvider
) : ViewModel() {
    
    /**
     * Read once at construction, so every points request uses this user's `portalespassId`, and a
     * later session change is not seen by this instance.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()
    val userName: String = currentUser.firstName()

    /**
     * Only this class writes the state; the UI gets the read-only view below. The initial value is
     * a default `MainViewState` until `loadPuntos` runs.
     */
    private val _uiPuntosState = MutableStateFlow(MainViewState<PuntosModel>())
    val uiPuntosState: StateFlow<MainViewState<PuntosModel>> = _uiPuntosState.asStateFlow()

    /**
     * Stays false until the IO read started in `init` finishes.
     */
    val apparkilometrosHelpShow = MutableStateFlow(false)
    val isDesafiliando = MutableStateFlow(false)
    val isAfiliando = MutableStateFlow(false)

    // Estados de error
    val errorMessage = MutableStateFlow("")
    /**
     * Together with the two origin flags, this lets the UI tell which action failed.
     * Disaffiliation errors leave both origin flags false.
     */
    val showError = MutableStateFlow(false)
    val isErrorFromAfiliacion = MutableStateFlow(false)
    val isErrorFromLoadPuntos = MutableStateFlow(false)
    
    /**
     * Both calls only launch coroutines, so `init` waits for neither. Because `viewModelScope`
     * starts on the main immediate dispatcher, `loadPuntos` sets `isLoading` before `init`
     * returns.
     */
    init {
        getApparkilometrosHelp()
        loadPuntos()
    }

    // Detecta mensajes de no autorizado, sin distinguir mayúsculas
    private fun is401Message(message: String?): Boolean {
        // `"HTTP 401"` and `"unauthorized access"` both match, because case is ignored. A null
        // message gives false, since `null == true` is false.
        return message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true
    }

    /**
     * The session read runs on the IO dispatcher, and the flag is assigned from that thread.
     */
    private fun getApparkilometrosHelp() = viewModelScope.launch(Dispatchers.IO) {
        val showHelp = sessionManager.fetchApparkilometrosHelp()
        apparkilometrosHelpShow.value = showHelp
    }

    /**
     * Clears every error flow at once. It touches the points state only when `isFailure` is set,
     * and even then keeps `data` and `isLoading`.
     */
    fun hideError() {
        showError.value = false
        errorMessage.value = ""
        isErrorFromAfiliacion.value = false
        isErrorFromLoadPuntos.value = false
        if (_uiPuntosState.value.isFailure) {
            _uiPuntosState.value = _uiPuntosState.value.copy(isFailure = false, failureMessage = "")
        }
    }

    /**
     * Both origin flags default to false. Each call overwrites all four error flows, so only the
     * latest error is kept.
     */
    fun showError(message: String, isFromAfiliacion: Boolean = false, isFromLoadPuntos: Boolean = false) {
        errorMessage.value = message
        showError.value = true
        isErrorFromAfiliacion.value = isFromAfiliacion
        isErrorFromLoadPuntos.value = isFromLoadPuntos
    }

    /**
     * Runs on the IO dispatcher. Every terminal path resets `isDesafiliando`, so the busy flag
     * cannot stay raised after the flow ends or fails.
     */
    fun desafiliarApparkilometros() = viewModelScope.launch(Dispatchers.IO) {
        isDesafiliando.value = true

        // `catch` sees only exceptions thrown upstream by the use case's flow, not exceptions
        // thrown inside the `collect` block below.
        apparkilometrosUseCase.setDesafiliarPuntos()
            .catch { e ->
                isDesafiliando.value = false
                if (!is401Message(e.message)) {
                    val errorMessage = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                    showError(errorMessage)
                }
            }
            .collect { resource ->
                when (resource) {
                    is Resource.Success<*> -> {
                        // Recargar puntos después de desafiliarse
                        loadPuntosSilently()
                        // The reload runs as a separate coroutine, so the busy flag clears before
                        // the new points arrive.
                        isDesafiliando.value = false
                    }
                    is Resource.Error -> {
                        isDesafiliando.value = false
                        if (!is401Message(resource.message)) {
                            val errorMessage = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            showError(errorMessage)
                        }
                    }
                    else -> {
                        // Any `Resource` that is neither `Success` nor `Error` is treated as a
                        // generic system error.
                        isDesafiliando.value = false
                        showError(stringResourceProvider.getString(R.string.error_sistema))
                    }
                }
            }
    }

    /**
     * Sets loading and clears both outcome flags but keeps the previous `data`, so old points stay
     * available while reloading.
     */
    fun loadPuntos() = viewModelScope.launch {
        _uiPuntosState.value = uiPuntosState.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        apparkilometrosUseCase.getPuntos(currentUser.portalespassId)
            .catch { e ->
                if (e is HttpException && e.code() == 401) {
                    _uiPuntosState.value = uiPuntosState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isFailure = false
                    )
                } else if (e.message?.contains("401") == true || e.message?.contains("Unauthorized") == true) {
                    // This text check is case-sensitive. For example, `"Unauthorized"` lands here
                    // silently, while `"unauthorized"` falls through to the error branch.
                    _uiPuntosState.value = uiPuntosState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isFailure = false
                    )
                } else {
                    // The failure is recorded both in the points state and in the shared error
                    // flows, with `isFromLoadPuntos` set to true. `hideError` clears both.
                    val errorMessage = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                    _uiPuntosState.value = uiPuntosState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isFailure = true,
                        failureMessage = errorMessage
                    )
                    showError(errorMessage, false, true)
                }
            }
            .collect { resource ->
                when (resource) {
                    is Resource.Success<*> -> {
                        // `isFailure` is not set here because the start of `loadPuntos` already
                        // cleared it.
                        _uiPuntosState.value = uiPuntosState.value.copy(
                            isLoading = false,
                            isSuccess = true,
                            data = resource.data
                        )
                    }

                    is Resource.Error -> {
                        // Applies the same case-sensitive 401 filter to error resources as the
                        // `catch` block above.
                        if (resource.message?.contains("401") == true || resource.message?.contains("Unauthorized") == true) {
                            _uiPuntosState.value = uiPuntosState.value.copy(
                                isLoading = false,
                                isSuccess = false,
                                isFailure = false
                            )
                        } else {
                            val errorMessage = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            _uiPuntosState.value = uiPuntosState.value.copy(
                                isLoading = false,
                                isSuccess = false,
                                isFailure = true,
                                failureMessage = errorMessage
                            )
                            showError(errorMessage, false, true)
                        }
                    }

                    else -> {
                        // Reached for any resource that is neither `Success` nor `Error`. It fails
                        // the load with the generic system message.
                        val errorMessage = stringResourceProvider.getString(R.string.error_sistema)
                        _uiPuntosState.value = uiPuntosState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = true,
                            failureMessage = errorMessage
                        )
                        showError(errorMessage, false, true)
                    }
                }
            }
    }

    /**
     * Used after affiliation changes. It sets no loading state and shows no errors, and only a
     * `Success` changes the points state.
     */
    private fun loadPuntosSilently() = viewModelScope.launch {
        apparkilometrosUseCase.getPuntos(currentUser.portalespassId)
            .catch { /* Ignora errores en carga silenciosa */ }
            .collect { resource ->
                when (resource) {
                    is Resource.Success<PuntosModel> -> {
                        _uiPuntosState.value = uiPuntosState.value.copy(
                            isLoading = false,
                            isSuccess = true,
                            data = resource.data
                        )
                    }
                    is Resource.Error -> {
                        // En carga silenciosa los errores no se muestran al usuario
                    }
                    else -> {}
                }
            }
    }

    /**
     * Unlike the disaffiliate action, this runs on `viewModelScope`'s default main dispatcher.
     * Errors are tagged with `isFromAfiliacion` set to true.
     */
    fun setAfiliarPuntos() = viewModelScope.launch {
        isAfiliando.value = true
        apparkilometrosUseCase.setAfiliarPuntos()
            .catch { e ->
                isAfiliando.value = false
                // The check uses `!= true`, so a null message passes the filter and is replaced by
                // the generic system string.
                if (e.message?.contains("401") != true && e.message?.contains("Unauthorized") != true) {
                    val errorMessage = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                    showError(errorMessage, true)
                }
            }
            .collect { resource ->
                when (resource) {
                    is Resource.Success<Unit> -> {
                        // Recargar puntos después de afiliarse
                        loadPuntosSilently()
                        // As with disaffiliation, the busy flag clears as soon as the reload is
                        // launched, not when it completes.
                        isAfiliando.value = false
                    }

                    is Resource.Error -> {
                        isAfiliando.value = false
                        // Error resources use the same case-sensitive 401 filter as the `catch`
                        // block above.
                        if (resource.message?.contains("401") != true && resource.message?.contains("Unauthorized") != true) {
                            val errorMessage = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            showError(errorMessage, true)
                        }
                    }
                    
                    else -> {
                        // Any result that is neither `Success` nor `Error` ends the action and
                        // shows the generic error as an affiliation failure.
                        isAfiliando.value = false
                        val errorMessage = stringResourceProvider.getString(R.string.error_sistema)
                        showError(errorMessage, true)
                    }
                }
            }
    }

}
