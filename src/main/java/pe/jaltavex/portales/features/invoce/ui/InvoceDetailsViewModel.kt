/*
 * Holds the editable RUC and razón social for the invoice details form and sends them through
 * ProfileUseCase, reporting progress in a MainViewState flow. Both fields start from the user
 * cached by SessionManager. update() sets the loading flags and collects the use case flow. Each
 * emission saves the edited user locally and raises success and the dialog, while errors go
 * through showError. rucHasError, razonHasError and isValidForm re-check the fields whenever the
 * Compose state changes, and updateState and clearError let the UI dismiss the dialog and the
 * error.
 */
package pe.jaltavex.portales.features.invoce.ui

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.ProfileUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants

@HiltViewModel
class InvoceDetailsViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Read once when the ViewModel is built, so update() and successSaveToken both work from this
     * snapshot and never see later changes to the session.
     */
    private val currentUser = sessionManager.fetchCurrentUser()

    /**
     * Clears the earlier success and failure flags as well, so a new request never shows a stale
     * result.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(isLoading = true, isSuccess = false, isFailure = false)
    }

    private val loadingOff = {
        _uiState.value = uiState.value.copy(isLoading = false)
    }

    private val _uiState = MutableStateFlow(MainViewState<String>(data = ""))
    val uiState = _uiState.asStateFlow()


    private fun is401Message(message: String?): Boolean =
        message?.contains("401", true) == true ||
                message?.contains("Unauthorized", true) == true

    /**
     * An error whose message contains "401" or "Unauthorized" in any case, such as "HTTP 401",
     * clears the failure flag and the message instead of reporting them; any other error sets
     * isFailure and its message.
     */
    private val showError: (Throwable) -> Unit = { e: Throwable ->
        e.printStackTrace()
        if (!is401Message(e.message)) {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = true,
                message = e.message ?: "Error desconocido"
            )
        } else {
            _uiState.value = uiState.value.copy(isLoading = false, isFailure = false, message = "")
        }
    }

    /**
     * Runs once for each value the use case flow emits, and only after the flow has emitted
     * without failing upstream, because catch ends the flow before collect sees a value.
     */
    private val successSaveToken = { _: Resource<String> ->
        // Keep the locally cached user in sync with the edited values
        sessionManager.saveUser(
            currentUser.copy(
                razonSocial = _razonSocial.value,
                ruc = _ruc.value
            )
        )
        _uiState.value = uiState.value.copy(
            isSuccess = true,
            showDialog = true,
            message = "okkkk",
            data = ""
        )
        loadingOff()

    }
    private val _razonSocial = mutableStateOf("")
    val razonSocial: State<String> = _razonSocial

    private val _ruc = mutableStateOf("")
    val ruc: State<String> = _ruc

    /**
     * Must stay below the two state fields, since setRuc and setRazonSocial write to them and they
     * have to be initialised first; null cached values leave the fields empty.
     */
    init {
        currentUser.ruc?.let { setRuc(it) }
        currentUser.razonSocial?.let { setRazonSocial(it) }

    }

    fun setRazonSocial(newValue: String) {
        _razonSocial.value = newValue

    }

    fun setRuc(newValue: String) {
        _ruc.value = newValue
    }

    fun update() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        val token = profileUseCase.update(
            currentUser,
            ruc = _ruc.value,
            razonSocial = _razonSocial.value
        )
            .catch { showError(it) }
        // Loading is switched off either here through successSaveToken or in showError, which also
        // clears isLoading.
        token.collect { successSaveToken(it) }
    }

    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:" + newShowDialog)
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }


    fun clearError() {
        _uiState.value = uiState.value.copy(
            isFailure = false,
            message = "",
        )
    }

    /**
     * snapshotFlow emits whenever the RUC state changes. The initial false keeps the field from
     * being flagged before the first check, and WhileSubscribed keeps the upstream running for 5
     * seconds after the last collector leaves.
     */
    @ExperimentalCoroutinesApi
    val rucHasError: StateFlow<Boolean> =
        snapshotFlow { _ruc.value }
            .mapLatest {
                !with(Constants) { it.isValidRuc() }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false
            )

    /**
     * Only an empty string is an error, so a value of spaces still passes.
     */
    @ExperimentalCoroutinesApi
    val razonHasError: StateFlow<Boolean> =
        snapshotFlow { _razonSocial.value }
            .mapLatest {
                (it.isNullOrEmpty())
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false
            )

    /**
     * The form is valid only when neither field reports an error, and it starts as true until both
     * flows emit.
     */
    val isValidForm = combine(rucHasError, razonHasError) { hasError, second ->
        !hasError && !second
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)
}
