/*
 * Runs a multi-step reservation flow whose stage is the `step` value in `uiState`. It moves from a
 * date/time search through two client-data forms and a payment choice to a report of the payment.
 * Form inputs are Compose state, changed only through the `update*` methods, while network results
 * are written into three StateFlows: the search/payment state, the card list and the order number.
 * The search result stored in `uiState.data` feeds every later stage, and payment reads the order
 * number fetched beforehand. Payments are queued through an orchestrator that takes a pay lock and
 * callbacks from this class, so this code never calls `reservaUseCase.pay` directly.
 */
package pe.jaltavex.portales.features.reservas.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.ReservaUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.reservas.model.ReservaClienteModel
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel
import pe.jaltavex.portales.features.reservas.model.TimeModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentOrchestrator
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants

/**
 * One instance holds every reservation screen's state. All dependencies arrive through the
 * constructor, and the device id is looked up by the name "device_id".
 */
class ReservaViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val reservaUseCase: ReservaUseCase,
    private val cardTokenUseCase: CardTokenUseCase,
    private val stringResourceProvider: StringResourceProvider,
    @Named("device_id") private val deviceId: String,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase
) : ViewModel() {

    /**
     * Receives viewModelScope so it can run queued payments there. `doPay` gives it the lock
     * methods of `selrinixSdkPayLock` together with the callbacks below.
     */
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()
    /**
     * Read once at construction. `init` copies its fields into the form, and
     * `runReservaPayWithSdkJson` sends it with the payment, whereas `getPaymentConfig` fetches the
     * user again.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * The text fields start empty and are filled from `currentUser` in `init`, so later edits
     * replace the session values.
     */
    var documentType by mutableStateOf(value = "")
        private set
    var nombres by mutableStateOf(value = "")
        private set
    var paterno by mutableStateOf(value = "")
        private set
    var materno by mutableStateOf(value = "")
        private set
    var nroDocumento by mutableStateOf(value = "")
        private set
    var nroCelular by mutableStateOf(value = "")
        private set
    var placa by mutableStateOf(value = "")
        private set
    /**
     * Set only by `gotoConfirmWithSecure` and `gotoConfirmNoSecure`. It chooses which total,
     * `cancelacion` or `guardiania`, is charged and whether `cancelacion` is sent with the
     * payment.
     */
    var wantToSecure by mutableStateOf(value = false)
        private set
    private val _listStateCards = MutableStateFlow(value = MainViewState<List<PaymentTokenModel>>(data = emptyList()))
    val listStateCards: StateFlow<MainViewState<List<PaymentTokenModel>>> =
        _listStateCards.asStateFlow()
    /**
     * Starts on the search step with no data. `successSearch` fills `data`, and
     * `applyReservaPayResource` later adds `pago` to it and moves `step` to the report.
     */
    private val _uiState = MutableStateFlow(value = MainViewState<ReservaModel>(step = ReservaStep.RESERVA_SEARCH.value, data = null))
    val uiState: StateFlow<MainViewState<ReservaModel>> = _uiState.asStateFlow()
    /**
     * Stays "" until `getOrderNumberOK` runs. `runReservaPayWithSdkJson` sends this value as
     * `orderNumber`, so `getOrderNumber()` must finish before payment.
     */
    private val _getOrderNumber = MutableStateFlow(value = MainViewState<String>(data = ""))
    val getOrderNumber: StateFlow<MainViewState<String>> =
        _getOrderNumber.asStateFlow()
    /**
     * Preselected to the default card after cards load. The payment call dereferences it with
     * `!!`, so paying with no card selected throws.
     */
    var cardSelected by mutableStateOf<PaymentTokenModel?>(value = null)
        private set
    var isInvoice by mutableStateOf(value = false)
        private set
    var isCheckedPolicy by mutableStateOf(value = false)
        private set
    var isCheckedPolicyCancel by mutableStateOf(value = false)
        private set
    var ruc by mutableStateOf(value = "")
        private set
    var razonSocial by mutableStateOf(value = "")
        private set

    /**
     * Optional name parts are copied only when non-null and otherwise stay "". Document number,
     * document type and phone are copied as they are, and `ruc`/`razonSocial` pass through their
     * update methods.
     */
    init {
        currentUser.name?.let { nombres = it }
        currentUser.lastName?.let { paterno = it }
        currentUser.lastNameMother?.let { materno = it }
        nroDocumento = currentUser.documentNumber
        documentType = currentUser.documentType
        nroCelular = currentUser.phone
        currentUser.ruc?.let { updateRuc(it) }
        currentUser.razonSocial?.let { updateRazonSocial(it) }
    }

    /**
     * `response.data!!` throws if a Resource arrives without data, so this handler expects
     * successful emissions only.
     */
    internal val getOrderNumberOK: (Resource<String>) -> Unit = { response ->
        _getOrderNumber.value = getOrderNumber.value.copy(isSuccess = true, data = response.data!!)
    }

    /**
     * Clears the `updateCards` flag, then lets `addApparkaCard` build the final list from the
     * user's id and the fetched cards. The first card flagged `isDefult` is preselected, or null
     * if none is flagged. It also turns off the main loading flag, not only the card list's.
     */
    internal val successListCards: (response: Resource<List<PaymentTokenModel>>) -> Unit = { response ->
        onUpdateCard(false)
        val listCard =
            cardTokenUseCase.addApparkaCard(currentUser.portalespassId, response.data)
        _listStateCards.value = listStateCards.value.copy(
            isLoading = false,
            data = listCard,
            isSuccess = true
        )
        updateToken(listCard.firstOrNull { it.isDefult })
        loadingOff.invoke()
    }
    /**
     * Each error flag recomputes 500 ms after its field stops changing. For example, clearing
     * `nombres` shows the error half a second later. `mapLatest` drops a stale result, and
     * `WhileSubscribed(5000)` keeps the upstream alive for 5 s after the last collector leaves.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val nombresHasError: StateFlow<Boolean> = snapshotFlow { nombres }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val paternoHasError: StateFlow<Boolean> = snapshotFlow { paterno }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val maternoHasError: StateFlow<Boolean> = snapshotFlow { materno }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val nroDocumentoHasError: StateFlow<Boolean> = snapshotFlow { nroDocumento }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val nroCelularHasError: StateFlow<Boolean> = snapshotFlow { nroCelular }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val nroPlacaHasError: StateFlow<Boolean> = snapshotFlow { placa }
        .debounce(timeoutMillis = 500)
        .mapLatest { it.isBlank() }
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    /**
     * Combines the six field flags through `ReservaAnyFlagFlow` and starts as false. Property
     * initializers run in declaration order, so this must stay below the six flags it reads.
     */
    val step01HasError: StateFlow<Boolean> = ReservaAnyFlagFlow(
        arrayOf(
            nombresHasError, paternoHasError, maternoHasError, nroDocumentoHasError,
            nroCelularHasError, nroPlacaHasError
        )
    )
        .stateIn(scope = viewModelScope, started = WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)
    /**
     * Both default to 00:00 and are only combined with a date in `search`, for example a start
     * date with `horaInicio` 14:30 gives that day at 14:30.
     */
    var horaInicio by mutableStateOf(TimeModel(hour = 0, minute = 0))
        private set
    var horaFin by mutableStateOf(TimeModel(hour = 0, minute = 0))
        private set
    var fechaInicio by mutableStateOf<LocalDate?>(value = null)
        private set
    var fechaSalida by mutableStateOf<LocalDate?>(value = null)
        private set

    /**
     * Also clears the previous message, so an old error text does not remain once a new request
     * starts.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(isLoading = true, message = "")
    }
    /**
     * Public because `doPay` passes it to the orchestrator as both `onPreconditionFailed` and
     * `loadingOff`.
     */
    val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(isLoading = false)
    }
    /**
     * A message recognised by `is401Message` resets the dialog state with no text. Any other error
     * shows a dialog with the throwable's message, or the generic system error when the message is
     * null.
     */
    internal val showError: (Throwable) -> Unit = { error ->
        Log.d("javaClass", "showError")
        if (is401Message(error.message)) {
            _uiState.value =
                uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
            loadingOff.invoke()
        } else {
            if (is401Message(error.message)) {
                _uiState.value =
                    uiState.value.copy(
                        isLoading = false,
                        isFailure = false,
                        showDialog = false,
                        message = ""
                    )
            } else {
                // The dialog's `onAction` only hides it through `updateState(false)`, and `step`
                // and `data` are kept, so the user stays on the current screen.
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = true,
                    showDialog = true,
                    message = error.message
                        ?: stringResourceProvider.getString(R.string.error_sistema),
                    onAction = { updateState(false) }
                )
            }
            loadingOff.invoke()
        }
    }
    /**
     * Handles each search emission. Success stores the result and opens the first form. An error
     * shows a dialog unless the session has expired, and any other Resource subtype shows the
     * generic error. Loading is turned off after every branch.
     */
    internal val successSearch: (result: Resource<ReservaModel>) -> Unit = { result ->
        when (result) {
            is Resource.Error -> {
                // For example, a message of "HTTP 401" makes `expired` true, so `isFailure` and
                // `showDialog` are false and the message is blank.
                val expired = is401Message(result.message)
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = !expired,
                    showDialog = !expired,
                    message = if (expired) "" else result.message
                        ?: stringResourceProvider.getString(R.string.error_sistema),
                    onAction = { updateState(false) }
                )
            }

            is Resource.Success -> {
                _uiState.value = uiState.value.copy(data = result.data)
                gotoForm1()
            }

            else -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    isFailure = true,
                    message = stringResourceProvider.getString(R.string.error_sistema),
                    onAction = { updateState(false) }
                )
            }
        }
        loadingOff.invoke()
    }

    // Session expiry is reported by the backend as a 401 / "Unauthorized" message.
    private fun is401Message(message: String?): Boolean =
        message != null && message.contains("401", ignoreCase = true) ||
            message != null && message.contains("Unauthorized", ignoreCase = true)

    /**
     * Each goto method changes only `step` and leaves `data` and the form fields as they are, so
     * going back keeps earlier input.
     */
    fun gotoSearch(): Job = viewModelScope.launch {
        _uiState.value = uiState.value.copy(step = ReservaStep.RESERVA_SEARCH.value)
    }

    fun gotoForm1(): Job = viewModelScope.launch {
        _uiState.value = uiState.value.copy(step = ReservaStep.RESERVA_FORM_1.value)
    }

    fun gotoForm2(): Job = viewModelScope.launch {
        _uiState.value = uiState.value.copy(step = ReservaStep.RESERVA_FORM_2.value)
    }

    /**
     * `wantToSecure` is set before the step change, so the payment screen and the totals computed
     * from it agree.
     */
    fun gotoConfirmWithSecure(): Job = viewModelScope.launch {
        wantToSecure = true
        _uiState.value = uiState.value.copy(step = ReservaStep.RESERVA_PAYMENT.value)
    }

    fun gotoConfirmNoSecure(): Job = viewModelScope.launch {
        wantToSecure = false
        _uiState.value = uiState.value.copy(step = ReservaStep.RESERVA_PAYMENT.value)
    }

    fun updateCheckedPolicy(newValue: Boolean) {
        isCheckedPolicy = newValue
    }

    fun updateCheckedPolicyCancel(newValue: Boolean) {
        isCheckedPolicyCancel = newValue
    }

    fun onInvoiceCheckedChange(newInvoce: Boolean) {
        isInvoice = newInvoce
    }

    fun updateRuc(newRuc: String) {
        ruc = newRuc
    }

    fun updateRazonSocial(newRazonSocial: String) {
        razonSocial = newRazonSocial
    }

    /**
     * Returns true only when the selected card's provider is `IZIPAYV2` and the chosen total
     * reaches `settings.limit`. For example, with limit 100, no secure and a `guardiania` total of
     * 120 it is true. With a null card it is false, and with no search data the total is 0.0.
     */
    fun payWithSDK(): Boolean {
        val settings = sessionManager.fetchPaymentSettings()

        if (cardSelected?.provider == CardTokenProvider.IZIPAYV2) {
            val total = if (!wantToSecure) {
                uiState.value.data?.guardiania?.total ?: 0.0
            } else {
                uiState.value.data?.cancelacion?.total ?: 0.0
            }
            if (total >= settings.limit) return true
        }
        return false
    }

    /**
     * Runs on the IO dispatcher and requests the number for the action "RESERVAS". Failures go
     * through `showError`, which also ends the loading state.
     */
    fun getOrderNumber(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingOn.invoke()
        operationUseCase.getOrderNumber(action = "RESERVAS")
            .catch { showError(it) }
            .collect { getOrderNumberOK(it) }
    }

    /**
     * Resets the card list flags before the fetch of "Ticket" tokens. A failure is reported
     * through `showError`, which writes `uiState` and not `listStateCards`.
     */
    fun doListCards(): Job = viewModelScope.launch(Dispatchers.IO) {
        _listStateCards.value = listStateCards.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        cardTokenUseCase.getPaymentsToken(typeToken = "Ticket")
            .catch { showError(it) }
            .collect { successListCards(it) }
    }

    fun updateToken(item: PaymentTokenModel?) {
        cardSelected = item
    }

    /**
     * Returns null when no card is selected. Otherwise the amount is the `cancelacion` total when
     * securing and the `guardiania` total when not, falling back to 0.0 when the search data lacks
     * it.
     */
    fun getPaymentConfig(orderNumber: String): ConfigRequest? {
        val user = sessionManager.fetchCurrentUser()
        val settings = sessionManager.fetchPaymentSettings()
        val total = if (wantToSecure) {
            uiState.value.data?.cancelacion?.total ?: 0.0
        } else {
            uiState.value.data?.guardiania?.total ?: 0.0
        }
        return if (cardSelected != null) {
            selrinixManager.congigRequest(
                config = settings,
                action = SelrinixSDKActionType.PAY_TOKEN,
                orderNumber = orderNumber,
                amount = total,
                user,
                token = cardSelected?.token ?: ""
            )
        } else null
    }

    /**
     * Also used as every error dialog's `onAction`, called with false to close it.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:$newShowDialog")
        _uiState.value = uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * Runs on the IO dispatcher. Each date is joined with its time, so a start date plus 09:15
     * becomes that day at 09:15. Both early returns come after `loadingOn`, so callers should
     * check `isValidSearchReserva` first.
     */
    fun search(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingOn.invoke()
        val inicio = fechaInicio?.atTime(horaInicio.hour, horaInicio.minute)
        val salida = fechaSalida?.atTime(horaFin.hour, horaFin.minute)
        val from = inicio ?: return@launch
        val to = salida ?: return@launch
        reservaUseCase.searchReserva(fechaInicio = from, fechaFin = to)
            .catch { showError(it) }
            .collect { successSearch(it) }
    }

    /**
     * Checks only that both dates are set. It does not compare their order or look at the hours.
     */
    fun isValidSearchReserva(): Boolean {
        if (fechaInicio == null) return false
        if (fechaSalida == null) return false
        return true
    }

    /**
     * A Compose flag that screens can raise with `onUpdateCard`. `successListCards` lowers it
     * after each load.
     */
    private var _updateCards: MutableState<Boolean> = mutableStateOf(value = false)
    val updateCards: State<Boolean> = _updateCards

    fun onUpdateCard(newUpdate: Boolean) {
        _updateCards.value = newUpdate
    }

    /**
     * A null response gives null and does not call the converter.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? =
        response?.toSelrinixSdkPaymentUiArgs(stringResourceProvider)

    /**
     * Loading is turned off first, then a failure dialog is shown with the given text, which can
     * be closed with `updateState(false)`.
     */
    internal fun showGatewayUserFacingError(message: String) {
        loadingOff.invoke()
        _uiState.value = uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            message = message,
            onAction = { updateState(false) }
        )
    }

    /**
     * Maps one payment emission into the UI state and always ends with `loadingOff`. Data present
     * means success. A message not recognised as a 401 is a failure, handled silently, only logged
     * or shown in a dialog depending on the two flags. A 401 message clears the error state
     * without a dialog.
     */
    internal fun applyReservaPayResource(
        response: Resource<ReservaTransactionModel>,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        when {
            response.data != null -> {
                sessionManager.updateBalance(true)
                // Marks the balance for refresh and moves to the report, keeping the search data
                // with `pago` added. The `data!!` relies on `doPay`'s precondition that search
                // data exists.
                _uiState.update { state ->
                    state.copy(
                        step = ReservaStep.RESERVA_REPORT.value,
                        data = uiState.value.data!!
                            .copy(pago = response.data?.pago)
                    )
                }
            }

            !is401Message(response.message) -> {
                if (suppressErrorDialog) {
                    _uiState.update { st ->
                        st.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = false,
                            showDialog = false,
                            message = ""
                        )
                    }
                } else if (userFacingErrorMessage != null) {
                    // With a gateway message supplied, this branch only logs and leaves `uiState`
                    // unchanged.
                    Log.w("SelrinixSDK_Result", "Reserva sin éxito pasarela Selrinix: ${response.message}")
                } else {
                    _uiState.update { st ->
                        st.copy(
                            isSuccess = false,
                            isFailure = true,
                            showDialog = true,
                            message = response.message
                                ?: stringResourceProvider.getString(R.string.error_sistema),
                            onAction = { updateState(false) }
                        )
                    }
                }
            }

            else -> {
                _uiState.update { st ->
                    st.copy(
                        isSuccess = false,
                        isFailure = false,
                        showDialog = false,
                        message = ""
                    )
                }
            }
        }
        loadingOff()
    }

    /**
     * Returns without paying if no search data exists. Invoice fields are sent blank unless
     * `isInvoice` is set, and `cancelacion` only when securing. The SDK JSON and the order number
     * fetched earlier are attached to the model.
     */
    private suspend fun runReservaPayWithSdkJson(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        val step01Data = uiState.value.data ?: return
        val model = step01Data
            .copy(
                isInvoice = isInvoice,
                razonSocial = if (isInvoice) razonSocial else "",
                ruc = if (isInvoice) ruc else "",
                cancelacion = if (wantToSecure) uiState.value.data?.cancelacion else null,
                sdkResponse = sdkJson,
                orderNumber = getOrderNumber.value.data
            )
        // `apellidos` joins both surnames with a space, so "Rojas" and "" give "Rojas " with a
        // trailing space. The email comes from `currentUser`, not from a form field.
        val cliente = ReservaClienteModel(
            nombres = nombres,
            apellidos = "$paterno $materno",
            tipoDocumento = documentType,
            nroDocumento = nroDocumento,
            nroCelular = nroCelular,
            correo = currentUser.correoNotifica,
            placa = placa
        )
        // Kept in the data the report step shows (its plate).
        _uiState.update { it.copy(data = it.data?.copy(cliente = cliente)) }
        reservaUseCase.pay(
            reserva = model,
            cliente = cliente,
            user = currentUser,
            deviceId = deviceId,
            cardSelected = cardSelected!!
        )
            .catch { error ->
                if (suppressErrorDialog) {
                    loadingOff()
                } else if (userFacingErrorMessage != null) {
                    showGatewayUserFacingError(userFacingErrorMessage)
                } else {
                    showError(error)
                }
            }
            .collect {
                applyReservaPayResource(it, suppressErrorDialog, userFacingErrorMessage)
            }
    }

    /**
     * Hands the payment to the orchestrator instead of paying directly. It needs search data to
     * exist. Success is recognised by the report step being reached, and the diagnostic run always
     * suppresses dialogs and passes no gateway message. By default errors are shown in a dialog.
     */
    fun doPay(
        sdkResponse: String?,
        suppressErrorDialog: Boolean = false,
        userFacingErrorMessage: String? = null
    ) {
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            featureTag = "Reserva",
            sdkResponse = sdkResponse,
            suppressErrorDialog = suppressErrorDialog,
            userFacingErrorMessage = userFacingErrorMessage,
            acquirePayLock = selrinixSdkPayLock::tryAcquirePayLock,
            releasePayLock = selrinixSdkPayLock::releasePayLock,
            preconditionsOk = { uiState.value.data != null },
            onPreconditionFailed = loadingOff,
            preparePayment = { },
            loadingOn = loadingOn,
            loadingOff = loadingOff,
            releasePaymentFlowUi = { },
            showErrorThrowable = showError,
            showGatewayUserFacingError = { showGatewayUserFacingError(it) },
            isPaymentSuccessfulInUiState = { uiState.value.step == ReservaStep.RESERVA_REPORT.value },
            runPaymentWithSdkJson = { json ->
                runReservaPayWithSdkJson(
                    sdkJson = json,
                    suppressErrorDialog = suppressErrorDialog,
                    userFacingErrorMessage = userFacingErrorMessage
                )
            },
            runDiagnosticPayment = { step01Json ->
                runReservaPayWithSdkJson(
                    sdkJson = step01Json,
                    suppressErrorDialog = true,
                    userFacingErrorMessage = null
                )
            }
        )
    }

    /**
     * Recomputed whenever `documentType` changes. The first entry of `Constants.DOCUMENTS_TYPE`
     * gives 8 and any other type gives 10.
     */
    val sizeDocument by derivedStateOf {
        if (documentType == Constants.DOCUMENTS_TYPE[0].id) 8 else 10
    }

    fun updateDocumentType(newValue: String) {
        documentType = newValue
    }

    /**
     * Each text update feeds its debounced `...HasError` flow, so validation follows typing
     * without any explicit call.
     */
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
     * Passing null makes `isValidSearchReserva` false again.
     */
    fun updateFechaInicio(newValue: LocalDate?) {
        fechaInicio = newValue
    }

    fun updateFechaSalida(newValue: LocalDate?) {
        fechaSalida = newValue
    }

    fun updatePlaca(newValue: String) {
        placa = newValue
    }

    /**
     * Replaces hour and minute together without checking their ranges.
     */
    fun updateHoraInicio(newHour: Int, newMinute: Int) {
        horaInicio = horaInicio.copy(hour = newHour, minute = newMinute)
    }

    fun updateHoraFin(newHour: Int, newMinute: Int) {
        horaFin = horaFin.copy(hour = newHour, minute = newMinute)
    }

    // Starts loading cards as soon as the ViewModel is created, before any screen asks for
    // them; placed last so the handlers the loading calls are initialised.
    init {
        doListCards()
    }
}
