/*
 * Holds the form state and drives a two-step user registration flow: personal data first, then
 * email, password and consent checkboxes. Each field is a Compose snapshot state with a private
 * setter that changes only through its update function. Each field is turned into a StateFlow
 * error flag with snapshotFlow, and the flags are combined into a per-step error flag. A
 * MainViewState StateFlow carries the current step, the loading state and the result dialog.
 * doRegister builds a ProfileNewUserModel from the current fields, collects the signUp flow, and
 * routes each response or exception into that MainViewState.
 */
package pe.jaltavex.portales.features.registerUser.ui

import android.util.Log
import android.util.Patterns.EMAIL_ADDRESS
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.registerUser.model.ProfileNewUserModel
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants.CE_REGEX
import pe.jaltavex.portales.util.Constants.DNI_REGEX
import pe.jaltavex.portales.util.Constants.DOCUMENTS_TYPE
import pe.jaltavex.portales.util.Constants.PHONE_REGEX

@HiltViewModel
class RegisterEmailViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
) : ViewModel() {

    // STATE MAIN -------------

    private val _uiState: MutableStateFlow<MainViewState<ProfileNewUserModel>> =
        MutableStateFlow(MainViewState(step = ProfileNewUserStep.STEP0_PERSONALDATA.value))
    /**
     * Read-only view of _uiState; every change in this class goes through copy, so fields not
     * named in a given copy keep their previous values.
     */
    val uiState: StateFlow<MainViewState<ProfileNewUserModel>> = _uiState.asStateFlow()

    /**
     * Also hides any open dialog and clears the old message, so a new request does not show a
     * stale result.
     */
    private val loadingOn = { _uiState.value = _uiState.value.copy(isLoading = true, showDialog = false, message = "") }
    private val loadingOff = { _uiState.value = _uiState.value.copy(isLoading = false) }

    /**
     * A response with non-null data counts as success and stores that data. A response without
     * data counts as failure and leaves the previously stored data unchanged. In both cases the
     * dialog's onAction only hides the dialog, and loading is switched off afterwards.
     */
    private val successRegister: (Resource<ProfileNewUserModel>) -> Unit = { response ->
        if (response.data != null) {
            _uiState.value = _uiState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = response.message!!,
                onAction = { updateState(newShowDialog = false) },
                data = response.data,
            )
        } else {
            _uiState.value = _uiState.value.copy(
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = response.message!!,
                onAction = { updateState(newShowDialog = false) },
            )
        }
        loadingOff()
    }

    /**
     * Turns a thrown exception into a failure dialog. An exception without a message shows an
     * empty message.
     */
    internal val showError: (Throwable) -> Unit = {
        it.printStackTrace()
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            isFailure = true,
            showDialog = true,
            message = it.message.orEmpty(),
            onAction = { updateState(newShowDialog = false) }
        )
        loadingOff()
    }

    // STEP0: Datos personales
    enum class ProfileNewUserStep(val value: Int) {
        /**
         * The step numbers are the values stored in MainViewState.step.
         */
        STEP0_PERSONALDATA(0), STEP1_PASSWORD(1);

        companion object {
            /**
             * Throws NoSuchElementException for any number other than 0 or 1, because first finds
             * no match.
             */
            fun fromInt(value: Int) = ProfileNewUserStep.values().first { it.value == value }
        }
    }

    var googleId by mutableStateOf("")
        private set

    var nombres by mutableStateOf("")
        private set

    /**
     * The initial value is false, so an empty name reports no error until the flow emits.
     * WhileSubscribed(5_000) keeps the upstream running for 5 seconds after the last collector
     * leaves.
     */
    val nombresHasError: StateFlow<Boolean> =
        snapshotFlow { nombres }
            .mapLatest { it.isBlank() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    var paterno by mutableStateOf("")
        private set

    val paternoHasError: StateFlow<Boolean> =
        snapshotFlow { paterno }
            .mapLatest { it.isBlank() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    var materno by mutableStateOf("")
        private set

    val maternoHasError: StateFlow<Boolean> =
        snapshotFlow { materno }
            .mapLatest { it.isBlank() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    var nroDocumento by mutableStateOf("")
        private set

    /**
     * Starts as the first entry of DOCUMENTS_TYPE, which selects DNI_REGEX and an 8-character size
     * below.
     */
    var documentType by mutableStateOf(DOCUMENTS_TYPE[0].id)
        private set

    /**
     * Combines both fields, so a change of document type re-checks the number already typed. The
     * first document type is checked against DNI_REGEX and any other type against CE_REGEX.
     */
    val nroDocumentoHasError: StateFlow<Boolean> =
        combine(
            snapshotFlow { documentType },
            snapshotFlow { nroDocumento }) { tipoDoc, nroDoc ->
            if (tipoDoc == DOCUMENTS_TYPE[0].id)
                DNI_REGEX.matches(nroDoc).not()
            else CE_REGEX.matches(nroDoc).not()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    var nroCelular by mutableStateOf("")
        private set

    /**
     * Marks an error whenever the number does not fully match PHONE_REGEX.
     */
    val nroCelularHasError: StateFlow<Boolean> =
        snapshotFlow { nroCelular }
            .mapLatest { PHONE_REGEX.matches(it).not() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    // true while any field of the step still has an error
    val step01HasError: StateFlow<Boolean> =
        combine(
            nombresHasError,
            paternoHasError,
            maternoHasError,
            nroDocumentoHasError,
            nroCelularHasError
        ) { nombresError, paternoError, maternoError, nroDocumentoError, nroCelularError ->
            nombresError || paternoError || maternoError || nroDocumentoError || nroCelularError
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Recomputed only when documentType changes: 8 for the first document type and 12 for every
     * other type.
     */
    val sizeDocument: Int by derivedStateOf {
        if (documentType == DOCUMENTS_TYPE[0].id) 8 else 12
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

    fun updateGoogleId(newValue: String) {
        googleId = newValue
    }

    // Step1: Contraseña
    var email by mutableStateOf("")
        private set

    var password by mutableStateOf("")
        private set

    var repeatPassword by mutableStateOf("")
        private set

    var isCheckedTerms by mutableStateOf(false)
        private set

    var isCheckedPolicy by mutableStateOf(false)
        private set

    var isPersonalData by mutableStateOf(false)
        private set

    /**
     * A blank value is an error. So is any value that Android's EMAIL_ADDRESS pattern does not
     * match in full.
     */
    val emailHasError: StateFlow<Boolean> =
        snapshotFlow { email }
            .mapLatest {
                it.isBlank() || EMAIL_ADDRESS.matcher(it).matches().not()
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)


    /**
     * Clear only when both fields are non-blank and equal. For example, "abc"/"abc" gives false,
     * while "abc"/"" and "abc"/"abd" give true. Lazily starts on the first subscriber and never
     * stops.
     */
    val passwordHasError: StateFlow<Boolean> =
        combine(
            snapshotFlow { password },
            snapshotFlow { repeatPassword }) { password, repeatPassword ->
            !(password.isNotBlank() && repeatPassword.isNotBlank() && password == repeatPassword)
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)


    /**
     * True when the policy box, the terms box or both are unchecked. The initial value true means
     * a new form counts as incomplete. isPersonalData plays no part in this check.
     */
    private val isCheckedOk: StateFlow<Boolean> =
        snapshotFlow { isCheckedPolicy && isCheckedTerms }
            .mapLatest {
                !it
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, true)

    // true while any field of the step still has an error
    val step02HasError: StateFlow<Boolean> =
        combine(emailHasError, passwordHasError, isCheckedOk) { emailError, passwordError, checkedError ->
            emailError || passwordError || checkedError
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun updateEmail(newValue: String) {
        email = newValue
    }

    fun updatePassword(newValue: String) {
        password = newValue
    }

    fun updateRepeatPassword(newValue: String) {
        repeatPassword = newValue
    }

    fun updateCheckedTerms(newValue: Boolean) {
        isCheckedTerms = newValue
    }

    fun updateCheckedPolicy(newValue: Boolean) {
        isCheckedPolicy = newValue
    }

    fun updatePersonalData(newValue: Boolean) {
        isPersonalData = newValue
    }


    /**
     * Does not consult step01HasError. It only sets the step.
     */
    fun goToNextStep() {
        // Leaves every field value untouched, so both steps keep their input when moving between
        // them.
        _uiState.value =
            _uiState.value.copy(
                step = ProfileNewUserStep.STEP1_PASSWORD.value,
            )
    }


    /**
     * Returning to step 0 keeps the email and password values, because they live in separate
     * snapshot state and not in _uiState.
     */
    fun goToPreviousStep() {
        _uiState.value =
            _uiState.value.copy(
                step = ProfileNewUserStep.STEP0_PERSONALDATA.value,
            )
    }

    /**
     * Returns the launched Job. The model takes the field values at launch time. googleId and
     * repeatPassword are not part of the model.
     */
    fun doRegister() = viewModelScope.launch {
        loadingOn()
        val model =
            ProfileNewUserModel(
                nombres,
                paterno,
                materno,
                nroDocumento,
                documentType,
                nroCelular,
                email,
                password,
                isPersonalData
            )
        // catch only intercepts exceptions thrown upstream by the signUp flow. Each emitted
        // Resource replaces the dialog state, so the last emission decides what is shown.
        loginUseCase.signUp(model)
            .catch { showError(it) }
            .collect { response ->
                successRegister(response)
            }
    }

    /**
     * Called from the onAction set by successRegister and showError to hide the dialog. Only
     * showDialog changes; the message and result flags stay as they were.
     */
    fun updateState(newShowDialog: Boolean) {

        Log.d("updateState", "newShowDialog:" + newShowDialog)
        _uiState.value =
            _uiState.value.copy(
                showDialog = newShowDialog,
            )
    }


}
