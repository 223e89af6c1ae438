/*
 * Drives the screens for viewing and editing a contract's beneficiaries and their license plates,
 * holding screen state in a MainViewState flow and the form in Compose snapshot state.
 * getBeneficiarios loads the contract and fills beneficiariosList, which the plate methods and
 * gotoBeneficiarioView then index into, so they assume a load has finished. gotoBeneficiarioView
 * copies one beneficiario into the form fields, whose blank checks feed hasFormError;
 * updateAbonado sends the edited copy and successUpdateAbonado writes it back at the same index.
 * Plate edits change only the local list until updatePlacas sends the whole list. Each request
 * turns loading on first, and its result handler or showError turns it off and sets the dialog
 * fields.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.DropdownItem
import pe.jaltavex.portales.application.usescases.EnUnaAbonadoUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoDetalle
import pe.jaltavex.portales.features.enuna.model.abonado.Placa
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class EnUnaAbonadoViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val useCase: EnUnaAbonadoUseCase,
    private val stringResource: StringResourceProvider,
    @Named("device_id") private val deviceId: String
) : ViewModel() {

    /**
     * Maps the screen's step to the Int kept in MainViewState.step: STEP0_LIST is the beneficiary
     * list and STEP1_BENEFICIARIO the edit form, as set by gotoList and gotoBeneficiarioView.
     */
    enum class EnUnaAbonadoStep(val value: Int) {
        STEP0_LIST(0),
        STEP1_BENEFICIARIO(1);

        companion object {
            /**
             * Throws NoSuchElementException for a value with no matching step, e.g. 2.
             */
            fun fromInt(value: Int) = EnUnaAbonadoStep.values().first { it.value == value }
        }
    }

    /**
     * Starts on the list step with no data; every later change replaces the whole state with a
     * copy of the current value, so fields not named in a copy keep their earlier values.
     */
    private val _uiState =
        MutableStateFlow(
            MainViewState<ContratoDetalle>(step = EnUnaAbonadoStep.STEP0_LIST.value, data = null)
        )
    val uiState: StateFlow<MainViewState<ContratoDetalle>> = _uiState.asStateFlow()

    /**
     * Replaced by a new list on each successful load; the index-based methods read whichever list
     * is current, so indices taken from an older list may not match.
     */
    private var beneficiariosList = mutableStateListOf<Beneficiario>()
    /**
     * Gets a new value only when successGetBeneficiarios assigns one; in-place edits to the list
     * or its plates are not new assignments to this flow.
     */
    private val _beneficiariosListFlow = MutableStateFlow(beneficiariosList)
    val beneficiariosListFlow: StateFlow<List<Beneficiario>> = _beneficiariosListFlow.asStateFlow()

    /**
     * Set true when loading the contract fails and back to false by the dialog's action; for a 401
     * it is still set true although no dialog is shown.
     */
    var shouldNavigateBackOnError by mutableStateOf(false)
        internal set

    // FORM
    var beneficiario: Beneficiario? by mutableStateOf(null)
        private set

    /**
     * Stays -1 until gotoBeneficiarioView runs; successUpdateAbonado writes back at this index.
     */
    var beneficiarioIndex: Int by mutableStateOf(-1)
        private set

    /**
     * A null message gives false. Matching ignores case, so "unauthorized" and "HTTP 401" both
     * count.
     */
    private fun is401Message(message: String?): Boolean =
        message?.contains("401", ignoreCase = true) == true ||
                message?.contains("Unauthorized", ignoreCase = true) == true

    // HELPERS
    private val loadingOn: () -> Unit = {
        _uiState.value = _uiState.value.copy(isLoading = true, showDialog = false, message = "")
    }

    /**
     * Clears only isLoading, leaving the dialog fields as the caller set them.
     */
    private val loadingOff: () -> Unit = {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    // GLOBAL ERROR
    internal val showError: ((Throwable) -> Unit) = { ex: Throwable ->
        if(ex is HttpException && ex.code() == 401 ||
            ex.message?.contains("401") == true || ex.message?.contains("Unauthorized") == true){
            // A 401, given either as an HTTP code or in the message (matched case-sensitively
            // here), resets the error fields with no dialog and an empty message.
            _uiState.value =
                _uiState.value.copy(isLoading = false, isFailure = false, showDialog = false, message = "")

            loadingOff()
        } else {
            ex.printStackTrace()
            // Any other error shows a dialog with the exception's message, or the general error
            // text when the message is null.
            _uiState.value =
                _uiState.value.copy(
                    isLoading = false,
                    isFailure = true,
                    showDialog = true,
                    message = ex.message ?: stringResource.getString(R.string.apparka_error_general)
                )
            loadingOff()
        }
    }

    // BENEFICIARIOS DETAILS

    internal val successGetBeneficiarios: ((Resource<ContratoDetalle>) -> Unit) = { response ->
        when (response) {
            is Resource.Success -> {
                // The beneficiaries are copied into a new snapshot list, and a null beneficiarios
                // becomes an empty list; the Beneficiario objects themselves are shared with the
                // response.
                response.data?.let { data ->
                    beneficiariosList = (data.beneficiarios ?: listOf()).toMutableStateList()
                    // Publishing the new list reference is what lets beneficiariosListFlow
                    // collectors see the reload.
                    _beneficiariosListFlow.value = beneficiariosList
                    // --- UI
                    _uiState.value = _uiState.value.copy(
                        isSuccess = true,
                        data = data
                    )

                } ?: run {
                    // Success sin data: render de seguridad
                    shouldNavigateBackOnError = true
                    // The dialog's action hides it and clears shouldNavigateBackOnError.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isFailure = true,
                        showDialog = true,
                        message = stringResource.getString(R.string.error_sistema),
                        onAction = {
                            updateState(false)
                            shouldNavigateBackOnError = false
                        }
                    )
                }
            }

            is Resource.Error -> {
                // Example: "HTTP 401 Unauthorized" gives is401 true, so isFailure and showDialog
                // are false and the message is empty; "timeout" shows a dialog with that text, and
                // a null message shows the general error text.
                val is401 = is401Message(response.message)
                shouldNavigateBackOnError = true
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    // 401: no mostramos modal
                    isFailure = !is401,
                    showDialog = !is401,
                    message = if (is401) "" else (response.message
                        ?: stringResource.getString(R.string.apparka_error_general)),
                    onAction = {
                        updateState(false)
                        shouldNavigateBackOnError = false
                    }
                )
            }

            else -> {
                // Otros estados no esperados aquí
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = stringResource.getString(R.string.error_sistema),
                    onAction = { updateState(false) }
                )
            }
        }

        loadingOff()
    }

    /**
     * Runs on the IO dispatcher; each emission of the use case's flow goes through
     * successGetBeneficiarios, and catch only sees exceptions from that upstream flow, not ones
     * thrown inside collect.
     */
    fun getBeneficiarios(playaId: Int, contratoId: Int) = viewModelScope.launch(Dispatchers.IO) {
        // loadingOn also hides any open dialog and clears its message before the request starts.
        loadingOn()
        useCase.getContratoDetails(playaId, contratoId)
            .catch { showError(it) }
            .collect { successGetBeneficiarios(it) }
    }

    //BENEFICIARIO VALIDACIONES
    var nombres: String by mutableStateOf("")
        private set
    /**
     * snapshotFlow re-reads nombres on each change and emits the current value when collection
     * starts, so an empty field turns true as soon as it is observed; the initial false holds only
     * before that. WhileSubscribed(5000) keeps the check alive 5 seconds after the last collector
     * leaves.
     */
    val nombresHasError: StateFlow<Boolean> = snapshotFlow { nombres }.mapLatest {
        it.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )
    var paterno: String by mutableStateOf("")
        private set
    /**
     * Same rule as nombres: a value of only spaces, like "  ", also counts as an error.
     */
    val paternoHasError: StateFlow<Boolean> = snapshotFlow { paterno }.mapLatest {
        it.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )
    var materno: String by mutableStateOf("")
        private set
    val maternoHasError: StateFlow<Boolean> = snapshotFlow { materno }.mapLatest {
        it.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    var correo: String by mutableStateOf("")
        private set
    /**
     * The e-mail is checked only for being blank, not for its format.
     */
    val correoHasError: StateFlow<Boolean> = snapshotFlow { correo }.mapLatest {
        it.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )
    var nroDocumento: String by mutableStateOf("")
        private set
    /**
     * Only blankness is checked, not the document number's length or digits.
     */
    val nroDocumentoHasError: StateFlow<Boolean> = snapshotFlow { nroDocumento }.mapLatest {
        it.isNullOrBlank()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )
    /**
     * Has no error flow of its own, yet updateAbonado still sends it.
     */
    var tipoDocumento: String by mutableStateOf("")
        private set

    /**
     * This is true when at least one of the five fields is null or blank;
     * tipoDocumento is not checked. It starts as true, so the form counts as having an error until
     * the flows emit.
     */
    val hasFormError = combine(
        paternoHasError,
        maternoHasError,
        nombresHasError,
        nroDocumentoHasError,
        correoHasError,
    ) { paternoError, maternoError, nombresError, nroDocumentoError, correoError ->
        paternoError || maternoError || nombresError || nroDocumentoError || correoError
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = true
    )

    /**
     * Changes the local list only; the server sees it when updatePlacas sends the list. Either
     * index out of range throws IndexOutOfBoundsException.
     */
    fun deleteItem(indexBeneficiario: Int, indexPlaca: Int) {
        beneficiariosList[indexBeneficiario].placas.removeAt(indexPlaca)
    }

    /**
     * Toggles validaLPR by putting a copy of the plate at the same position, keeping its other
     * fields; like deleteItem it stays local until updatePlacas.
     */
    fun onActive(indexBeneficiario: Int, indexPlaca: Int, newState: Boolean) {
        val newPlaca =
            beneficiariosList[indexBeneficiario].placas[indexPlaca].copy(validaLPR = newState)
        beneficiariosList[indexBeneficiario].placas[indexPlaca] = newPlaca
    }

    /**
     * Only showDialog is changed. The other error fields keep their values.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:" + newShowDialog);
        _uiState.value = _uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * Duplicates are matched ignoring case, so "abc123" and "ABC123" count as the same plate. A
     * new plate gets idPlaca 0 and starts inactive. A duplicate adds nothing and shows the label08
     * message, whose action hides the dialog.
     */
    fun onAdd(index: Int, newPlaca: String) = viewModelScope.launch(Dispatchers.IO) {
        // Matching does not trim, so "ABC123 " and "ABC123" count as different plates.
        val placa = beneficiariosList[index].placas.firstOrNull {
            it.placa.equals(newPlaca, ignoreCase = true)
        }

        if (placa == null) {
            // The plate is stored as typed, so "xyz9" stays lower case.
            val newPlaca = Placa(idPlaca = 0, placa = newPlaca, validaLPR = false)
            beneficiariosList[index].placas.add(newPlaca)
            return@launch
        }

        // Unlike the load path, this dialog leaves isLoading and shouldNavigateBackOnError
        // unchanged.
        _uiState.value = _uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            message = stringResource.getString(R.string.enuna_ticketless_label08),
            onAction = {
                updateState(false)
            }
        )
    }

    fun updateNombres(input: String) {
        nombres = input
    }

    fun updatePaterno(input: String) {
        paterno = input
    }

    fun updateMaterno(input: String) {
        materno = input
    }

    fun updateCorreo(input: String) {
        correo = input
    }

    fun updateNroDocumento(input: String) {
        nroDocumento = input
    }

    fun updateTipoDocumento(input: String) {
        tipoDocumento = input
    }

    /**
     * Builds a new two-item list on each call, with keys "1" and "2".
     */
    fun getDocumentList(): List<DropdownItem> {
        return listOf(
            DropdownItem(
                "1", "DNI"
            ), DropdownItem("2", "CE")
        )
    }

    /**
     * beneficiarioIndex is assigned before the list lookup, which throws for an index out of
     * range.
     */
    fun gotoBeneficiarioView(newIndex: Int) {
        beneficiarioIndex = newIndex
        beneficiario = beneficiariosList[newIndex]
        // Copying into the form fields re-runs the blank checks; null fields become empty strings
        // and so show as errors once observed.
        updateNombres(beneficiario?.nombres ?: "")
        updatePaterno(beneficiario?.paterno ?: "")
        updateMaterno(beneficiario?.materno ?: "")
        updateCorreo(beneficiario?.correo ?: "")
        updateNroDocumento(beneficiario?.nroDocumento ?: "")
        updateTipoDocumento(beneficiario?.tipoDocumento ?: "")

        // The step changes last, after the form already holds this beneficiary's values.
        _uiState.value =
            _uiState.value.copy(step = EnUnaAbonadoStep.STEP1_BENEFICIARIO.value)
    }

    /**
     * Only the step changes; beneficiario and the form fields keep their values until the next
     * gotoBeneficiarioView.
     */
    fun gotoList() {
        _uiState.value =
            _uiState.value.copy(step = EnUnaAbonadoStep.STEP0_LIST.value)
    }

    /**
     * A valid response writes the edited beneficiario back at beneficiarioIndex, so
     * gotoBeneficiarioView must have run first or the !! and the index access throw. Any other
     * response shows its error, following the same 401 rule as the placas update.
     */
    internal val successUpdateAbonado: ((Resource<Boolean>) -> Unit) = { response ->
        if (response.isValid()) {
            // beneficiario already holds the edited copy made in updateAbonado, so the list now
            // holds exactly what was sent.
            beneficiariosList[beneficiarioIndex] = beneficiario!!
            _uiState.value = _uiState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = stringResource.getString(R.string.enuna_abonado_details_label09),
                onAction = {
                    updateState(false)
                    gotoList()
                }
            )
        } else {
            showRefusedUpdate(response.message)
        }
        loadingOff()
    }

    /**
     * Shows a refused update's message; the same 401 rule as for the contract details: no dialog
     * and an empty message.
     */
    private fun showRefusedUpdate(message: String?) {
        val is401 = is401Message(message)
        _uiState.value = _uiState.value.copy(
            isSuccess = false,
            isFailure = !is401,
            showDialog = !is401,
            message = if (is401) "" else (message
                ?: stringResource.getString(R.string.apparka_error_general)),
            onAction = {
                updateState(false)
            }
        )
    }

    /**
     * The data class copy is shallow, so fields not listed, such as placas, keep the same objects
     * as the stored beneficiary and plate edits stay visible after the write-back.
     */
    fun updateAbonado() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        beneficiario = beneficiario!!.copy(
            tipoDocumento = tipoDocumento,
            nroDocumento = nroDocumento,
            nombres = nombres,
            paterno = paterno,
            materno = materno,
            correo = correo,
        )
        // The edited copy is stored in beneficiario before sending so that successUpdateAbonado
        // writes back this same object.
        useCase.updateAbonadoUser(beneficiario!!)
            .catch { showError(it) }
            .collect { successUpdateAbonado(it) }
    }

    //SUCCESS UPDATE PLACAS
    internal val successUpdatePlacas: ((Resource<Boolean>) -> Unit) = { response ->
        if(response.isValid()) {
            // Unlike successUpdateAbonado, the action only hides the dialog, so the screen keeps
            // its current step and the local list is left as it is.
            _uiState.value = _uiState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = stringResource.getString(R.string.enuna_abonado_details_label09),
                onAction = {
                    updateState(false)
                }
            )
        } else{
            showRefusedUpdate(response.message)
        }
        loadingOff()
    }

    //UPDATE PLACAS
    fun updatePlacas()  = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // toList takes a separate list of the current beneficiaries, so a later reload does not
        // change what is sent; the Beneficiario objects and their plate lists are still shared.
        val beneficiarios = beneficiariosList.toList()
        useCase.updatePlacasUser(beneficiarios)
            .catch { showError(it) }
            .collect { successUpdatePlacas(it) }
    }

}
