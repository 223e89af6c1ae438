/*
 * Runs the ticket-payment screen: a scanned barcode, plus an optional vale code, is looked up
 * through ticketUseCase and the result is copied into _uiState, whose step field moves between
 * empty, scanned and payed. For a pending ticket, the saved payment tokens are loaded next;
 * getOrderNumber then fetches an order number and doPay sends the payment through payTicket. Every
 * outcome is written back into _uiState or _getOrderNumber as a new copy. The invoice and card
 * inputs are Compose state that snapshotFlow turns into error flows, and these are combined into
 * isValidForm. doPay reads the order number that getOrderNumber stored, so that call has to finish
 * first, and updateCodeVale needs a barcode already set by updateCodeBar.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.ProductsUseCase
import pe.jaltavex.portales.application.usescases.TicketUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketStatus
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketTransactionModel
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

/**
 * Gets its collaborators by injection; savedStateHandle is read only once, to seed the initial
 * uiState.
 */
class TicketScannerViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val cardTokenUseCase: CardTokenUseCase,
    private val ticketUseCase: TicketUseCase,
    private val stringResource: StringResourceProvider,
    @Named("device_id") private val deviceId: String,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase,
    private val productsUseCase: ProductsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Single monitor shared by both acquire/release pairs, so the check-and-set on each flag is
     * atomic across the IO threads that call them.
     */
    private val paymentLock = Any()
    /**
     * True while a getOrderNumber request is running; it is written only inside
     * synchronized(paymentLock).
     */
    @Volatile
    private var isGettingOrderNumberInProgress = false
    /**
     * Toggled only through tryAcquirePayLock and releasePayLock; whoever acquires it must pair the
     * call with a release.
     */
    @Volatile
    private var isPayInProgress = false
    /**
     * Read once at construction, so doPay, requireCurrentUser and
     * trySendSingleSetPagarOnAppFailure all see this snapshot, while doGetWeb20Settings asks
     * sessionManager again each time.
     */
    private val currentUserOrNull = sessionManager.fetchCurrentUserOrNull()

    /** Indica si ya se escaneó un ticket. */
    var ticketScanned by mutableStateOf(false)
        private set

    fun updateTicketScanned(newUpdate: Boolean) {
        ticketScanned = newUpdate
    }

    /**
     * Restores the state saved under "key" when present, otherwise starts from a default
     * MainViewState.
     */
    private val _uiState = MutableStateFlow(
        savedStateHandle.get<MainViewState<TicketModel>>("key") ?: MainViewState()
    )
    val uiState = _uiState.asStateFlow()

    /** Contador que se incrementa cada vez que el flujo de pago libera la UI. */
    private val _paymentFlowUiReleased = MutableStateFlow(0)
    /**
     * Each release adds one, so collectors get a new value even when the UI is released many times
     * in a row; StateFlow skips equal values, so a repeated boolean would not emit again.
     */
    val paymentFlowUiReleased = _paymentFlowUiReleased.asStateFlow()

    internal fun releasePaymentFlowUi() {
        _paymentFlowUiReleased.update { it + 1 }
    }

    private val _uiStateTicket = MutableStateFlow(MainViewState<List<CardModel>>(data = emptyList()))
    val uiStateTicket = _uiStateTicket.asStateFlow()

    /**
     * Filled by successListCards with the token list returned for "Ticket" after addApparkaCard is
     * applied.
     */
    private val _listStateCards = MutableStateFlow(MainViewState<List<PaymentTokenModel>>(data = emptyList()))
    val listStateCards = _listStateCards.asStateFlow()

    /**
     * Cleared at the start of each card-list load and again when a list arrives.
     */
    private var _updateCards = mutableStateOf(false)
    val updateCards: State<Boolean> = _updateCards

    fun onUpdateCard(newUpdate: Boolean) {
        _updateCards.value = newUpdate
    }

    /**
     * Starts with empty data and is reset to "" on each getOrderNumber call; doPay and
     * trySendSingleSetPagarOnAppFailure read its data as the order number.
     */
    private val _getOrderNumber = MutableStateFlow(MainViewState<String>(data = ""))
    val getOrderNumber: StateFlow<MainViewState<String>> = _getOrderNumber.asStateFlow()

    /**
     * True from the start of doGetWeb20Settings until its flow either emits or fails.
     */
    internal val _isLoadingWeb20Settings = MutableStateFlow(false)
    val isLoadingWeb20Settings: StateFlow<Boolean> = _isLoadingWeb20Settings.asStateFlow()

    /**
     * Barcode of the last scan, kept so updateCodeVale can repeat the lookup with the same
     * barcode; gotoTicketScanner clears it.
     */
    private var _codeBar = mutableStateOf<String?>(null)
    /**
     * Vale code sent with every getTicket call; it is cleared by gotoTicketScanner and after a
     * failed lookup that did not come from the SDK flow.
     */
    var _codeVale = mutableStateOf<String?>(null)
        private set

    /**
     * Chosen payment token; it drives othersHasError, isValid, payWithSDK, getPaymentConfig and
     * the token sent in doPay.
     */
    var cardSelected by mutableStateOf<PaymentTokenModel?>(null)
        private set

    fun updateToken(item: PaymentTokenModel?) {
        cardSelected = item
    }

    /** Recordar datos de factura para próximas compras */
    var isRememberInvoice by mutableStateOf(false)
        private set

    fun updateRememberInvoice(newIsInvoice: Boolean) {
        isRememberInvoice = newIsInvoice
    }

    /** Solicitar factura electrónica para esta compra */
    var isInvoice by mutableStateOf(false)
        private set

    fun onInvoiceCheckedChange(newInvoce: Boolean) {
        isInvoice = newInvoce
    }

    /**
     * Seeded from the cached user, or "" when there is none; rucHasError then reports it until 11
     * characters are entered.
     */
    var ruc by mutableStateOf(currentUserOrNull?.ruc ?: "")
        private set

    fun updateRuc(newRuc: String) {
        ruc = newRuc
    }

    var razonSocial by mutableStateOf(currentUserOrNull?.razonSocial ?: "")
        private set

    fun updateRazonSocial(newRazonSocial: String) {
        razonSocial = newRazonSocial
    }

    /**
     * Runs after the property initializers above, in declaration order, and assigns the stored
     * user's ruc and razonSocial when they are non-null.
     */
    init {
        currentUserOrNull?.ruc?.let { updateRuc(it) }
        currentUserOrNull?.razonSocial?.let { updateRazonSocial(it) }
    }

    /**
     * True only when the card's provider is IZIPAYV2 and the ticket total reaches the stored
     * limit; a missing total counts as 0.0. Example: with limit 50.0, a total of 49.9 gives false
     * and 50.0 gives true.
     */
    fun payWithSDK(): Boolean {
        val config = sessionManager.fetchPaymentSettings()
        return cardSelected?.provider == CardTokenProvider.IZIPAYV2 && (uiState.value.data?.statusModel?.totalPagar
            ?: .0) >= config.limit
    }

    /**
     * Obtiene el contexto del usuario guardado, lanzando excepción si no existe.
     * Usar cuando se requiere el usuario para operaciones críticas (getTicket, payTicket, etc).
     * @throws IllegalStateException si no hay usuario guardado en SharedPreferences
     */
    internal fun requireCurrentUser(): UserModel {
        // Uses the user cached at construction, not a fresh session read.
        return currentUserOrNull
            ?: throw IllegalStateException("No se encontraron datos del usuario en SharedPreferences")
    }

    /**
     * Each read calls requireCurrentUser again, so it throws whenever no user was cached.
     */
    val currentUser: UserModel
        get() = requireCurrentUser()

    /**
     * Counts characters only, so any 11-character text passes; "2060" gives true. The flow reads
     * false until it is first collected, and WhileSubscribed(5000) keeps it running for 5 s after
     * the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val rucHasError: StateFlow<Boolean> = snapshotFlow { ruc }
        .mapLatest { value -> value.length != 11 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Only an empty string is an error; text made only of spaces passes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val razonHasError: StateFlow<Boolean> = snapshotFlow { razonSocial }
        .mapLatest { value -> value.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Error whenever no card is selected.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val othersHasError: StateFlow<Boolean> = snapshotFlow { cardSelected != null }
        .mapLatest { hasCard -> !hasCard }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Turns the isInvoice Compose state into a StateFlow so it can join the combine below.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val isInvoiceFlow: StateFlow<Boolean> = snapshotFlow { isInvoice }
        .mapLatest { invoice -> invoice }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * A card is always required; ruc and razonSocial only count when invoicing. Example: card set,
     * invoice off, ruc "" gives true; invoice on with a 10-character ruc gives false. It reads
     * true before the sources emit.
     */
    val isValidForm: StateFlow<Boolean> = combine(
        rucHasError,
        razonHasError,
        othersHasError,
        isInvoiceFlow
    ) { rucError, razonError, othersError, invoice ->
        !othersError && (!invoice || (!rucError && !razonError))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Also clears message, so an earlier error text is dropped when a new request starts.
     */
    internal val loadingOn = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            message = "",
        )
    }

    /**
     * Changes only isLoading and keeps the success, failure and dialog flags as they are.
     */
    val loadingOff = {
        _uiState.value = uiState.value.copy(
            isLoading = false,
        )
    }

    /**
     * An HTTP 401, or any message containing "401" or "Unauthorized", clears loading, failure and
     * dialog with no popup. Any other error raises a failure dialog with the error text, or "Error
     * desconocido" when there is none.
     */
    internal val showError = fun(error: Throwable) {
        Log.d("javaClass", "showError")
        // Los errores 401 no muestran diálogo de error
        if (error is HttpException && error.code() == 401 ||
            error.message?.contains("401") == true ||
            error.message?.contains("Unauthorized") == true
        ) {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
            loadingOff()
            return
        }
        error.printStackTrace()
        loadingOff()

        _uiState.value = uiState.value.copy(
            isLoading = false,
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            retryFunc = { updateState(false) },
            message = error.message ?: "Error desconocido"
        )
    }

    /**
     * Loading is turned off here only when the data is null. On success the order number is
     * published with isSuccess set, for the screen to act on.
     */
    internal val getOrderNumberOK = fun(response: Resource<String>) {
        // On success loading stays on; the screen is expected to act on isSuccess and continue the
        // flow.
        response.data?.let { orderNumber ->
            _getOrderNumber.value = getOrderNumber.value.copy(
                isSuccess = true,
                isFailure = false,
                message = "",
                data = orderNumber
            )
        } ?: run {
            Log.e(
                "TicketScannerVM",
                "response.data es null en getOrderNumberOK. msg=${response.message}"
            )
            // Keeps the previous data and marks failure with the generic server error text.
            _getOrderNumber.value = getOrderNumber.value.copy(
                isSuccess = false,
                isFailure = true,
                message = stringResource.getString(R.string.server_error_500_message),
            )
            loadingOff()
        }
    }

    /**
     * Merges the returned tokens through addApparkaCard using the user's portalespassId, publishes
     * the result and preselects the card flagged isDefult.
     */
    internal val successListCards = fun(response: Resource<List<PaymentTokenModel>>) {
        onUpdateCard(false)
        try {
            val currentUser = requireCurrentUser()
            val cards = cardTokenUseCase.addApparkaCard(
                currentUser.portalespassId,
                response.data
            )
            _listStateCards.value = listStateCards.value.copy(
                isLoading = false,
                isSuccess = true,
                data = cards
            )
            // When no card is flagged, cardSelected becomes null, which turns othersHasError on
            // and so makes isValidForm false.
            updateToken(cards.firstOrNull { it.isDefult })
        } catch (e: IllegalStateException) {
            Log.e("TicketScannerVM", "Error obteniendo usuario en successListCards: ${e.message}")
            _listStateCards.value = listStateCards.value.copy(
                isLoading = false,
                isFailure = true,
                message = e.message ?: "Error al obtener datos del usuario"
            )
        }
        // Runs on both branches, so the screen's loading is always cleared once a list response is
        // handled.
        loadingOff()
    }

    /**
     * Marks the list as loading and collects the "Ticket" token flow on IO. Emissions other than
     * Success are only logged, so the list stays in loading until a Success arrives or the flow
     * fails.
     */
    fun doListCards(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _listStateCards.value = listStateCards.value.copy(
                isLoading = true,
                isSuccess = false,
                isFailure = false
            )
            onUpdateCard(false)
            cardTokenUseCase.getPaymentsToken("Ticket")
                .catch { error ->
                    _listStateCards.value = listStateCards.value.copy(
                        isLoading = false,
                        isFailure = true
                    )
                    // A failed list load also raises the screen-wide error dialog, or the silent
                    // 401 handling.
                    showError(error)
                }
                .collect { response ->
                    when (response) {
                        is Resource.Success -> successListCards(response)
                        else -> Log.d("javaClass", "Load")
                    }
                }
        }
    }

    /**
     * A call made while another is in flight returns at once without touching any state. Otherwise
     * it clears the order-number state and turns loading on before the request.
     */
    fun getOrderNumber(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (!tryAcquireOrderNumberLock()) {
                return@launch
            }

            _getOrderNumber.value = getOrderNumber.value.copy(
                isSuccess = false,
                isFailure = false,
                message = "",
                data = ""
            )

            loadingOn()
            try {
                // Errors thrown by the flow go to showError. The finally block releases the flag
                // even on failure or cancellation, so the next call is not blocked.
                operationUseCase.getOrderNumber("TICKET")
                    .catch { error ->
                        showError(error)
                    }
                    .collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                getOrderNumberOK(response)
                            }

                            else -> {
                                Log.d("javaClass", "Else")
                            }
                        }
                    }
            } finally {
                releaseOrderNumberLock()
            }
        }
    }

    /**
     * Stores the settings that payWithSDK and getPaymentConfig later read through
     * fetchPaymentSettings; a response without data changes nothing.
     */
    internal val successWeb20Settings = fun(response: Resource<Web20ConfigModel>) {
        response.data?.let { settings ->
            sessionManager.savePaymentSettings(settings)
        }
    }

    fun doGetWeb20Settings(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Checks the session directly rather than the cached user, and does nothing when there
            // is no user.
            if (sessionManager.fetchCurrentUserOrNull() == null) return@launch
            _isLoadingWeb20Settings.value = true
            productsUseCase.getPaymentSettings()
                .catch { error ->
                    _isLoadingWeb20Settings.value = false
                    showError(error)
                }
                .collect { response ->
                    _isLoadingWeb20Settings.value = false
                    when (response) {
                        is Resource.Success -> successWeb20Settings(response)
                        else -> {}
                    }
                }
        }
    }

    /**
     * Returns null when there is no response.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? {
        return response?.toSelrinixSdkPaymentUiArgs(stringResource)
    }

    /**
     * With data it flags a balance refresh, copies pago into the loaded ticket and moves to
     * TICKET_PAYED; that requires uiState to hold a ticket. Without data the checks run in order:
     * a 401 is silent, a gateway message only logs, suppression clears the flags and releases the
     * UI, and anything else shows a dialog.
     */
    val successPayTicket = fun(
        response: Resource<TicketTransactionModel>,
        isCheckoutDialogSuppressed: Boolean,
        selrinixUserFacingErrorMessage: String?
    ) {
        if (response.data != null) {
            sessionManager.updateBalance(true)
            uiState.value.data!!.pago = response.data!!.pago
            _uiState.update {
                it.copy(
                    step = TicketScannerStep.TICKET_PAYED.value
                )
            }

        } else {
            if (response.message?.contains("401") == true ||
                response.message?.contains("Unauthorized") == true
            ) {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
            } else if (selrinixUserFacingErrorMessage != null) {
                Log.w(
                    "SelrinixSDK_Result",
                    "setPagar sin éxito pasarela Selrinix: ${response.message}"
                )
            } else if (isCheckoutDialogSuppressed) {
                Log.w(
                    "SelrinixSDK_Result",
                    "setPagar sin éxito tras cierre comercio (sin popup): ${response.message}"
                )
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
                releasePaymentFlowUi()
            } else {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    retryFunc = { updateState(false) },
                    message = response.message
                        ?: stringResource.getString(R.string.apparka_error_general)
                )
            }
        }
        // Runs on every branch, including the silent and logged ones.
        loadingOff()
    }

    /**
     * Ejecuta setPagar una sola vez.
     * Con [suppressErrorDialog] no se muestra el diálogo de error; solo se registra y se libera la UI.
     */
    internal suspend fun runSetPagarOnce(
        ticketModel: TicketModel,
        user: UserModel,
        suppressErrorDialog: Boolean,
        selrinixUserFacingErrorMessage: String?
    ) {
        // Sends the injected deviceId and reads cardSelected at the moment of the call. When the
        // call throws and is suppressed, it logs, stops loading and releases the UI. When not
        // suppressed, it shows the gateway message, which becomes an empty message if null.
        ticketUseCase.payTicket(
            ticketModel = ticketModel,
            user = user,
            deveiceId = deviceId,
            cardSelected = cardSelected
        )
            .catch { error ->
                if(suppressErrorDialog) {
                    Log.w("SelrinixSDK_Result", "setPagar falló (tra.) sin acuse", error)
                    loadingOff()
                    releasePaymentFlowUi()
                }
                else {
                    showSelrinixUserFacingError(selrinixUserFacingErrorMessage)
                }
            }
            .collect { response ->
                when (response) {
                    is Resource.Success -> successPayTicket(
                        response,
                        suppressErrorDialog,
                        selrinixUserFacingErrorMessage
                    )

                    else -> {
                        // Without suppression, the gateway message is shown, else the server's.
                        if (!suppressErrorDialog) {
                            showSelrinixUserFacingError(selrinixUserFacingErrorMessage ?: response.message)
                        } else {
                            Log.w("SelrinixSDK_Result", "setPagar sin éxito tra. | ${response.message}" )
                            loadingOff()
                            releasePaymentFlowUi()
                        }
                    }
                }
            }
    }

    /**
     * Stops loading, raises the failure dialog with the given text, or "" when it is null, and
     * then releases the payment UI.
     */
    internal fun showSelrinixUserFacingError(message: String?) {
        loadingOff()
        _uiState.value = uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            retryFunc = { updateState(false) },
            message = message ?: ""
        )
        releasePaymentFlowUi()
    }

    /** Un único intento de setPagar con el diagnóstico de la respuesta del SDK. */
    internal suspend fun trySendSingleSetPagarOnAppFailure(
        ticketData: TicketModel,
        originalSdkResponse: String?,
        error: Throwable,
        phase: String,
        activityResultCode: Int? = null
    ) {
        // Returns silently with no cached user, before loading is turned on.
        val user = currentUserOrNull ?: return
        // Wraps the SDK response with the phase, the error and the optional activity result code
        // before it is sent to the backend.
        val sdkResponseWithDiagnostics = SelrinixSdkErrorReporter.buildSdkResponseForBackend(
            phase = phase,
            error = error,
            originalSdkResponse = originalSdkResponse,
            activityResultCode = activityResultCode
        )
        Log.w("SelrinixSDK_Result", "setPagar único con diagnóstico ($phase)")
        loadingOn()
        // Unlike doPay, ruc and razonSocial are not overwritten here, so the values already in
        // ticketData are kept.
        val payload = ticketData.copy(
            rememberInvoice = isRememberInvoice,
            isInvoice = isInvoice,
            orderNumber = getOrderNumber.value.data,
            sdkResponse = sdkResponseWithDiagnostics
        )
        // Always suppressed and with no gateway message, so a failure only logs, stops loading and
        // releases the UI.
        runSetPagarOnce(payload, user, true, null)
    }

    /**
     * Needs a loaded ticket with a statusModel in uiState, since both are read with !!. It builds
     * the payment through Transaction(user).getTicketPago, then overlays the form fields, the
     * order number and the SDK response.
     */
    fun doPay(
        sdkResponse: String?,
        suppressErrorDialog: Boolean = false,
        selrinixUserFacingErrorMessage: String? = null
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val user = currentUserOrNull
            // Without a user, nothing is sent and loading is never turned on; a suppressed call
            // only logs.
            if (user == null) {
                if (suppressErrorDialog) {
                    Log.e(
                        "SelrinixSDK_Result",
                        "No se puede ejecutar setPagar: no hay usuario en sesión"
                    )
                } else {
                    showSelrinixUserFacingError(selrinixUserFacingErrorMessage)
                }
                return@launch
            }

            loadingOn()

            val ticketDataDB = Transaction(user = user).getTicketPago(
                ticket = uiState.value.data,
                statusModel = uiState.value.data!!.statusModel!!,
                deviceId = deviceId,
                tokenCard = cardSelected?.token ?: "no_token",
                activeCardSelrinix = if (cardSelected?.provider == CardTokenProvider.IZIPAYV2) cardSelected?.token else null,
                planName = null
            )

            val payload = ticketDataDB.copy(
                rememberInvoice = isRememberInvoice,
                isInvoice = isInvoice,
                ruc = ruc,
                razonSocial = razonSocial,
                orderNumber = _getOrderNumber.value.data,
                sdkResponse = sdkResponse
            )

            runSetPagarOnce(payload, user, suppressErrorDialog, selrinixUserFacingErrorMessage)
        }
    }

    /**
     * selrinixPaymentFlowFinished is true when called after the SDK flow. It keeps codeVale and
     * stops the retry from going back to the scanner.
     */
    val successGetTicket = fun(
        selrinixPaymentFlowFinished: Boolean,
        response: Resource<TicketModel>
    ) {
        // With data it stores the ticket. PENDIENTE loads the cards and sets the scanned step,
        // PAGADO_CON_TOLERANCIA goes straight to TICKET_PAYED, and any other status leaves the
        // step unchanged.
        if (response.data != null) {
            Log.d("javaClass", "response.data not null")
            val ticketUpdate = response.data!!
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                data = ticketUpdate
            )
            when (ticketUpdate.status) {
                TicketStatus.PENDIENTE -> {
                    // Both calls start separate coroutines that are not awaited, so the step can
                    // change before the card list arrives.
                    doListCards()
                    gotoTicketPendiente()
                }

                TicketStatus.PAGADO_CON_TOLERANCIA -> {
                    _uiState.update {
                        it.copy(
                            step = TicketScannerStep.TICKET_PAYED.value
                        )
                    }
                }

                else -> {}
            }
        } else {
            Log.d("javaClass", "response.data=null")
            // Solo limpiar codeVale si NO venimos del flujo de SDK
            if (!selrinixPaymentFlowFinished) {
                _codeVale.value = null
            }
            // Requires response.message to be non-null. The retry closes the dialog and, outside
            // the SDK flow, returns to the scanner, which clears both codes.
            _uiState.value = uiState.value.copy(
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                retryFunc = {
                    updateState(false)
                    if (!selrinixPaymentFlowFinished) gotoTicketScanner()
                },
                message = response.message!!
            )
        }
        // Runs after either branch, so loading ends once the lookup result is handled.
        loadingOff()
    }

    /**
     * Stores the barcode and sets TICKET_SCANNED before the lookup starts. Every emission, success
     * or not, goes to successGetTicket with false.
     */
    fun updateCodeBar(newCodeBar: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _codeBar.value = newCodeBar
            _uiState.update { it.copy(step = TicketScannerStep.TICKET_SCANNED.value) }

            // Obtener usuario y ejecutar getTicket dentro del mismo try-catch
            try {
                val currentUser = requireCurrentUser()

                loadingOn()
                ticketUseCase.getTicket(
                    user = currentUser,
                    codeBar = newCodeBar,
                    codeVale = _codeVale.value,
                    deviceId = deviceId
                ).catch { error ->
                    showError(error)
                }.collect { response ->
                    when (response) {
                        is Resource.Success -> successGetTicket(false, response)
                        else -> successGetTicket(false, response)
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e("TicketScannerVM", "Error obteniendo usuario en updateCodeBar: ${e.message}")
                showError(e)
            }
        }
    }

    /**
     * Repeats the lookup with the stored barcode, which must already be set since it is read with
     * !!, plus the new vale code; the step is not changed.
     */
    fun updateCodeVale(newCodeVale: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _codeVale.value = newCodeVale
            try {
                val currentUser = requireCurrentUser()
                loadingOn()
                ticketUseCase.getTicket(
                    user = currentUser,
                    codeBar = _codeBar.value!!,
                    codeVale = _codeVale.value,
                    deviceId = deviceId
                )
                    .catch { error ->
                        showError(error)
                    }.collect { response ->
                        when (response) {
                            is Resource.Success -> successGetTicket(false, response)
                            else -> successGetTicket(false, response)
                        }
                    }
            } catch (e: IllegalStateException) {
                Log.e("TicketScannerVM", "Error obteniendo usuario en updateCodeVale: ${e.message}")
                showError(e)
            }
        }
    }

    /**
     * Returns null when there is no user or no card is selected. Otherwise it builds a PAY_TOKEN
     * request for the ticket total, or 0.0 when the total is missing, using the stored settings.
     */
    fun getPaymentConfig(orderNumber: String): ConfigRequest? {
        return try {
            val user = requireCurrentUser()
            val settings = sessionManager.fetchPaymentSettings()
            cardSelected?.let {
                selrinixManager.congigRequest(
                    config = settings,
                    SelrinixSDKActionType.PAY_TOKEN,
                    orderNumber,
                    uiState.value.data?.statusModel?.totalPagar ?: .0,
                    user,
                    cardSelected?.token ?: ""
                )
            }
        } catch (e: IllegalStateException) {
            Log.e("TicketScannerVM", "Error obteniendo usuario en getPaymentConfig: ${e.message}")
            null
        }
    }

    /**
     * Clears both codes and the scanned flag and returns the step to TICKET_EMPTY, on IO like the
     * other steps.
     */
    fun gotoTicketScanner() = viewModelScope.launch(Dispatchers.IO) {
        _codeBar.value = null
        _codeVale.value = null
        updateTicketScanned(false)
        _uiState.update { it.copy(step = TicketScannerStep.TICKET_EMPTY.value) }
    }

    private fun gotoTicketPendiente() = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { it.copy(step = TicketScannerStep.TICKET_SCANNED.value) }
    }

    /**
     * Changes only showDialog; retry lambdas call it with false to close the dialog.
     */
    fun updateState(newShowDialog: Boolean) {
        _uiState.value = uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * && binds tighter than ||: valid means a positive total with a card, or exactly zero with no
     * card. Example: total 0.0 with a card selected gives false, and 15.0 with no card gives
     * false.
     */
    fun isValid(): Boolean = run {
        (uiState.value.data?.statusModel?.totalPagar ?: .0) > 0 && cardSelected != null ||
                (uiState.value.data?.statusModel?.totalPagar ?: .0) == 0.0 && cardSelected == null
    }

    // -----------------------------------------------------------------
    // ------------------------------ [MARK] Loackers ------------------
    // -----------------------------------------------------------------
    private fun tryAcquireOrderNumberLock(): Boolean {
        // Check and set happen under one lock, so of two concurrent callers only one gets true.
        synchronized(paymentLock) {
            if (isGettingOrderNumberInProgress) {
                return false
            }
            isGettingOrderNumberInProgress = true
            return true
        }
    }

    /**
     * Also takes the lock, so a release cannot interleave with another caller's check-and-set.
     */
    private fun releaseOrderNumberLock() {
        synchronized(paymentLock) {
            isGettingOrderNumberInProgress = false
        }
    }

    /**
     * Same pattern as the order-number lock, applied to isPayInProgress; each true result must be
     * followed by releasePayLock.
     */
    internal fun tryAcquirePayLock(): Boolean {
        synchronized(paymentLock) {
            if (isPayInProgress) {
                return false
            }
            isPayInProgress = true
            return true
        }
    }

    internal fun releasePayLock() {
        synchronized(paymentLock) {
            isPayInProgress = false
        }
    }
}
