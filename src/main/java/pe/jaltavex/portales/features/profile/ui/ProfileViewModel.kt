/*
 * Holds the state of a profile-editing screen, starting from the user read once from the session.
 * That user seeds both `uiState` and the Compose-observable form fields; the screen edits those
 * fields through the `update*` setters. Each field feeds a validation flow, and `hasFormError`
 * combines all six flags. `updateProfile` copies the current field values into a payload and
 * collects the use case's flow. Results pass through `successSaveToken` and thrown errors through
 * `showError`, which both set the dialog fields of `uiState`. The dialog's `onAction` calls
 * `updateState(false)` to hide it.
 */
package pe.jaltavex.portales.features.profile.ui

import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.ProfileUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.managers.SessionErrorManager
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants
import retrofit2.HttpException

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val sessionManager: SessionManager,
    private val sessionErrorManager: SessionErrorManager,
) : ViewModel() {

    /**
     * Read once at construction and never refreshed, so later reads see the values from that
     * moment, even after a successful save stores a new user in the session.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    //uiState
    private val _uiState = MutableStateFlow(MainViewState(data = currentUser))
    val uiState = _uiState.asStateFlow()
    /**
     * Clears any previous dialog and message before work starts, so an old result is not shown
     * again while a new request runs.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(isLoading = true, showDialog = false, message = "")
    }
    private val loadingOff = {
        _uiState.value = uiState.value.copy(isLoading = false)
    }

    //request errors; unauthorized responses only reset the alert state
    private val showError: (Throwable) -> Unit = { error ->
        if (
            !(error is HttpException && error.code() == 401) &&
            error.message?.contains("401") != true && error.message?.contains("Unauthorized") != true
        ) {
            // Reached for any failure not recognised as unauthorized: a failure dialog shows the
            // error message, or "Error desconocido" when the message is null.
            error.printStackTrace()
            _uiState.value = uiState.value.copy(
                isLoading = false,
                showDialog = true,
                message = error.message ?: "Error desconocido",
                onAction = { updateState(false) },
                isFailure = true
            )
            loadingOff()
        } else {
            // An HttpException with code 401, or a message containing "401" or "Unauthorized",
            // only resets the alert and loading flags, so no dialog appears for it.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
            loadingOff()
        }
    }
    /**
     * The block reads `nombres` only when collected, and WhileSubscribed(5000) waits for a
     * subscriber before collecting, by which time the fields declared below are initialized. Each
     * flag starts false and changes only 500 ms after typing stops; for example, clearing the name
     * shows the error half a second later.
     */
    val nombresHasError = snapshotFlow { nombres }
        .debounce(500)
        .mapLatest { it == null || it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val paternoHasError = snapshotFlow { paterno }
        .debounce(500)
        .mapLatest { it == null || it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val maternoHasError = snapshotFlow { materno }
        .debounce(500)
        .mapLatest { it == null || it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val nroDocumentoHasError = snapshotFlow { nroDocumento }
        .debounce(500)
        .mapLatest { it == null || it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The phone flag is true whenever the text does not fully match `Constants.PHONE_REGEX`, not
     * just when it is blank.
     */
    val nroCelularHasError = snapshotFlow { nroCelular }
        .debounce(500)
        .mapLatest { !Constants.PHONE_REGEX.matches(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Unlike the other fields, this one has no debounce, so the flag updates on every change; it
     * is true for blank text or text that Android's email pattern rejects.
     */
    val emailNotificationHasError = snapshotFlow { emailNotification }
        .mapLatest { it == null || it.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * True when any of the six flags is true; the lambda receives the flags as one array.
     */
    val hasFormError = combine(
        nombresHasError,
        paternoHasError,
        maternoHasError,
        nroDocumentoHasError,
        nroCelularHasError,
        emailNotificationHasError
    ) { result -> result.any(fun(it: Boolean) = it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Null name parts from the session user become empty strings, so their validation flags turn
     * true once observed.
     */
    var nombres by mutableStateOf(currentUser.name ?: "")
        private set
    var paterno by mutableStateOf(currentUser.lastName ?: "")
        private set
    var materno by mutableStateOf(currentUser.lastNameMother ?: "")
        private set
    var nroDocumento by mutableStateOf(currentUser.documentNumber)
        private set
    var documentType by mutableStateOf(currentUser.documentType)
        private set
    var nroCelular by mutableStateOf(currentUser.phone)
        private set
    var email by mutableStateOf(currentUser.email)
        private set
    var emailNotification by mutableStateOf(currentUser.correoNotifica)
        private set
    /**
     * The setters are the only way to change the fields from outside, since every setter on the
     * properties is private.
     */
    fun updateEmailNotification(newValue: String) {
        emailNotification = newValue
    }
    fun updateDocumentType(newValue: String) {
        documentType = newValue
    }

    fun updateNombres(newValue: String) {
        nombres = newValue
    }
    fun updatePaterno(newValue: String) {
        paterno = newValue
    }
    fun updateMaterno(newValue: String) {
        materno = newValue
    }
    fun updateNroDocumento(newValue: String) {
        nroDocumento = newValue
    }
    fun updateNroCelular(newValue: String) {
        nroCelular = newValue
    }

    /**
     * Handles each emission of the update flow; a result that is neither Success nor Error only
     * turns loading off.
     */
    private val successSaveToken: (Resource<UserModel>) -> Unit = { result ->
        if (result is Resource.Success) {
            // A successful response stores the returned user in the session only when its data is
            // non-null.
            result.data?.let { sessionManager.saveUser(it) }
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                showDialog = true,
                isFailure = false,
                message = result.message ?: "Perfil actualizado exitosamente",
                onAction = { updateState(false) }
            )
        } else if (result is Resource.Error) {
            // The same 401 and "Unauthorized" text check as `showError`, applied to error results
            // instead of thrown exceptions.
            if (
                result.message?.contains("401") == true ||
                result.message?.contains("Unauthorized") == true
            ) {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
            } else {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    showDialog = true,
                    isFailure = true,
                    message = result.message ?: "Error al actualizar el perfil",
                    onAction = { updateState(false) }
                )
            }
        }
        loadingOff()
    }
    /**
     * Runs on the IO dispatcher, so `uiState` is written from a background thread between the two
     * loading calls.
     */
    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        sessionManager.clearSesion()
        loadingOff()
    }
    fun updateProfile() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // `email` has no setter, so the payload always carries the email captured at construction.
        val currentPayload = currentUser.copy(
            name = nombres,
            lastName = paterno,
            lastNameMother = materno,
            documentType = documentType,
            documentNumber = nroDocumento,
            phone = nroCelular,
            email = email,
            correoNotifica = emailNotification,
        )
        // `catch` handles exceptions from the use-case flow, while `collect` passes every emitted
        // Resource, not just the last, to `successSaveToken`.
        profileUseCase.updateProfile(currentPayload).catch {
            showError(it)
        }.collect { response ->
            successSaveToken(response)
        }
    }
    /**
     * Changes only `showDialog`; message, success and failure flags stay as they were.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:" + newShowDialog)
        _uiState.value =
            uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * Recomputed when `documentType` changes: 8 when it equals the id of the first entry in
     * `Constants.DOCUMENTS_TYPE`, otherwise 10.
     */
    val sizeDocument by derivedStateOf {
        if (documentType == Constants.DOCUMENTS_TYPE[0].id) 8 else 10
    }

    /**
     * Returns true only when the captured user has both a non-blank document number and a
     * non-blank document type; edits to the form fields do not affect it.
     */
    fun isDocumentoIsEmpty(): Boolean {
        return !currentUser.documentNumber.isBlank() && !currentUser.documentType.isBlank()
    }

    inline fun <T1, T2, T3, T4, T5, T6, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R
    ): Flow<R> {
        // Passes the six flow values to the typed transform, casting them by position; the casts
        // hold only while the array keeps the order in which the flows were passed.
        return combine(flow, flow2, flow3, flow4, flow5, flow6) { args: Array<*> ->
            @Suppress("UNCHECKED_CAST")
            transform(
                args[0] as T1,
                args[1] as T2,
                args[2] as T3,
                args[3] as T4,
                args[4] as T5,
                args[5] as T6,
            )
        }
    }
}
