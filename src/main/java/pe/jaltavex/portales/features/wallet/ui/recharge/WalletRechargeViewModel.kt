/*
 * Keeps the recharge form as Compose snapshot state and publishes request outcomes as StateFlows.
 * uiState carries loading and dialogs, listCards the user's cards, and getOrderNumber the SDK
 * order. Form edits go through single setters, several of them reached by alias names.
 * snapshotFlow turns the fields into rucHasError, razonHasError and isValidForm. recharge either
 * requests an order number first or hands the payment to SelrinixSdkPaymentOrchestrator, passing
 * the guard's lock functions and runRecharge as the payment step. applyRechargeResource then maps
 * the result onto uiState.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import dagger.hilt.android.lifecycle.HiltViewModel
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
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.WalletUsesCases
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentOrchestrator
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.wallet.model.RechargeModel
import pe.jaltavex.portales.features.wallet.model.TransactionModel
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants

/**
 * Recarga de Apparka Wallet con una tarjeta (setRecarga). Una tarjeta IZIPAYV2 con un monto que
 * llega al límite de la configuración web20 pasa antes por el SDK de Selrinix: se pide un número
 * de orden, la pantalla lanza el SDK con getPaymentConfig y su respuesta vuelve a recharge.
 */
@HiltViewModel
class WalletRechargeViewModel @Inject constructor(
    private val walletUsesCase: WalletUsesCases,
    private val cardTokenUseCase: CardTokenUseCase,
    private val sessionManager: SessionManager,
    private val stringResource: StringResourceProvider,
    @Named("device_id") private val deviceId: String,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase
) : ViewModel() {

    /**
     * One orchestrator and one guard serve every recharge call. recharge passes the guard's
     * tryAcquirePayLock and releasePayLock to the orchestrator.
     */
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()

    /**
     * Beyond loading, this carries the dialog's visibility, message, success or failure flags, and
     * the onAction its button runs.
     */
    private val _uiState = MutableStateFlow(MainViewState<String>(data = ""))
    val uiState: StateFlow<MainViewState<String>> = _uiState.asStateFlow()

    private val _listCards = MutableStateFlow(MainViewState<List<PaymentTokenModel>>(data = emptyList()))
    val listCards: StateFlow<MainViewState<List<PaymentTokenModel>>> = _listCards.asStateFlow()

    /**
     * isSuccess with data is set only after a fresh order number arrives. runRecharge later sends
     * this data along with an SDK answer.
     */
    private val _getOrderNumber = MutableStateFlow(MainViewState<String>(data = ""))
    val getOrderNumber: StateFlow<MainViewState<String>> = _getOrderNumber.asStateFlow()

    /**
     * Read once at construction; the screen greets the user with it.
     */
    val currentUser: UserModel? = sessionManager.fetchCurrentUserOrNull()

    /**
     * Written only through selectCard. Validation, payWithSDK, getPaymentConfig and runRecharge
     * all read it.
     */
    var cardSelected by mutableStateOf<PaymentTokenModel?>(null)
        private set

    /** Monto entero a recargar (hasta S/ 999). */
    var amount by mutableStateOf(0)
        private set

    /** Solicitar factura electrónica para esta recarga */
    var isInvoice by mutableStateOf(false)
        private set

    /** Recordar datos de factura para próximas compras */
    var isRememberInvoice by mutableStateOf(false)
        private set

    /**
     * Seeded from the user read at construction. It is empty when there is no user or no RUC.
     */
    var ruc by mutableStateOf(currentUser?.ruc ?: "")
        private set

    var razonSocial by mutableStateOf(currentUser?.razonSocial ?: "")
        private set

    /**
     * True for any length other than 11, empty included; for example "2060" gives true. It starts
     * false until first collected, and WhileSubscribed(5000) keeps the check running 5 s after the
     * last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val rucHasError: StateFlow<Boolean> = snapshotFlow { ruc }
        .mapLatest { value -> value.length != 11 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Only the empty string is an error; a value of spaces passes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val razonHasError: StateFlow<Boolean> = snapshotFlow { razonSocial }
        .mapLatest { value -> value.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * A card and an amount above 0 are always required. RUC and razón social are checked only when
     * an invoice is requested.
     */
    val isValidForm: StateFlow<Boolean> = combine(
        rucHasError,
        razonHasError,
        snapshotFlow { cardSelected != null && amount > 0 },
        snapshotFlow { isInvoice }
    ) { rucError, razonError, cardAndAmount, invoice ->
        cardAndAmount && (!invoice || (!rucError && !razonError))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Kept as a lambda so it can be handed to the orchestrator as-is. Besides starting loading, it
     * closes any open dialog and clears the message.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(isLoading = true, showDialog = false, message = "")
    }

    /**
     * Only isLoading changes; dialog fields stay as they were.
     */
    fun loadingOff() {
        _uiState.value = uiState.value.copy(isLoading = false)
    }

    /**
     * Detection is by text alone. "HTTP 401" or "unauthorized" in any case counts, and null never
     * does.
     */
    private fun is401Message(message: String?) =
        message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true

    /**
     * Passed to the orchestrator as showErrorThrowable. A session error clears the dialog state
     * silently. Other errors show the throwable's message, or the general error text when it has
     * none.
     */
    private val showError: (Throwable) -> Unit = { t ->
        t.printStackTrace()
        if (is401Message(t.message)) {
            // Sesión expirada: no se muestra el diálogo de error
            _uiState.value = uiState.value.copy(isLoading = false, isFailure = false, showDialog = false, message = "")
        } else {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = t.message ?: stringResource.getString(R.string.apparka_error_general),
                onAction = { updateState(false) }
            )
        }
        loadingOff()
    }

    /**
     * Unlike the throwable version, this applies no 401 check and shows the message as given.
     */
    fun showError(message: String) {
        _uiState.value = uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            message = message,
            onAction = { updateState(false) }
        )
        loadingOff()
    }

    fun updateState(newShowDialog: Boolean) {
        _uiState.value = uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * Loading cards at construction means the card list request starts as soon as the screen
     * obtains this ViewModel.
     */
    init {
        getList()
    }

    /**
     * Loads the user's cards and selects the default one, if any.
     */
    fun getList(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The shared uiState loading also covers the card load, not only listCards' own flag.
        loadingOn()
        _listCards.value = listCards.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        cardTokenUseCase.getPaymentsToken("Todos")
            .catch {
                // A failed load marks listCards as failed and also opens the general error dialog
                // through showError.
                _listCards.value = listCards.value.copy(isLoading = false, isSuccess = false, isFailure = true)
                showError(it)
            }
            .collect { response ->
                _listCards.value = listCards.value.copy(isLoading = false, isSuccess = response.isValid(), isFailure = !response.isValid(), data = response.data ?: emptyList())
                // A default card wins; otherwise the current selection is kept. For example, cards
                // [A, B(default)] select B, while no default leaves null on the first load.
                selectCard(listCards.value.data?.firstOrNull { it.isDefult } ?: cardSelected)
                loadingOff()
            }
    }

    fun selectCard(card: PaymentTokenModel?) {
        cardSelected = card
    }

    /**
     * updateCardSelected and updateToken are aliases that end in selectCard, so they leave
     * identical state.
     */
    fun updateCardSelected(card: PaymentTokenModel?) = selectCard(card)

    fun updateToken(card: PaymentTokenModel?) = selectCard(card)

    /**
     * The amount is stored as given; validation only requires it to be above 0.
     */
    fun onAmountChange(newAmount: Int) {
        amount = newAmount
    }

    fun updateAmount(newAmount: Int) = onAmountChange(newAmount)

    fun onInvoiceCheckedChange(newInvoice: Boolean) {
        isInvoice = newInvoice
    }

    /**
     * updateInvoice and updateInvoceSelected both set isInvoice. That flag decides whether RUC and
     * razón social errors count in isValidForm.
     */
    fun updateInvoice(newInvoice: Boolean) = onInvoiceCheckedChange(newInvoice)

    fun updateInvoceSelected(newInvoice: Boolean) = onInvoiceCheckedChange(newInvoice)

    fun onRememberInvoiceCheckedChange(newValue: Boolean) {
        isRememberInvoice = newValue
    }

    fun updateRememberInvoice(newValue: Boolean) = onRememberInvoiceCheckedChange(newValue)

    /**
     * Each change reaches rucHasError through snapshotFlow, and from there isValidForm.
     */
    fun onRucChange(newRuc: String) {
        ruc = newRuc
    }

    fun updateRuc(newRuc: String) = onRucChange(newRuc)

    fun onRazonSocialChange(newRazonSocial: String) {
        razonSocial = newRazonSocial
    }

    fun updateRazonSocial(newRazonSocial: String) = onRazonSocialChange(newRazonSocial)

    /**
     * True only when the selected card is IZIPAYV2 and the amount reaches the configured limit.
     */
    fun payWithSDK(): Boolean {
        // The comparison includes the limit. With a limit of 100, an amount of 100 on an IZIPAYV2
        // card goes through the SDK, while 99 recharges directly.
        val config = sessionManager.fetchPaymentSettings()
        return cardSelected?.provider == CardTokenProvider.IZIPAYV2 && amount >= config.limit
    }

    fun getOrderNumber(): Job {
        // Cleared before the request, on the caller's thread: the screen opens the SDK on the
        // order number this request brings, never on the previous one.
        _getOrderNumber.value = getOrderNumber.value.copy(isSuccess = false, data = "")
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()
            operationUseCase.getOrderNumber(Constants.ORDER_NUMBER_RECHARGE)
                .catch { showError(it) }
                .collect { response ->
                    if (response.data != null) {
                        // Setting isSuccess true with the number is the signal that a new order is
                        // ready.
                        _getOrderNumber.value = getOrderNumber.value.copy(isLoading = false, isSuccess = true, data = response.data)
                    } else {
                        // A response without data opens the error dialog with the server message
                        // or a fixed text.
                        showError(response.message ?: "Se ha presentado un error al obtener el número de orden")
                    }
                }
        }
    }

    /**
     * Null without a selected card or without payment settings; the SDK is then not launched.
     */
    fun getPaymentConfig(orderNumber: String?): ConfigRequest? {
        // The checks run in order: user, then payment settings, then card. The first missing one
        // returns null.
        val user = sessionManager.fetchCurrentUserOrNull() ?: return null
        val settings = sessionManager.fetchPaymentSettingsOrNull() ?: return null
        val card = cardSelected ?: return null
        // A null order number is sent as "", the amount goes as a Double, and the card contributes
        // only its token.
        return selrinixManager.congigRequest(
            settings,
            SelrinixSDKActionType.PAY_TOKEN,
            orderNumber.orEmpty(),
            amount.toDouble(),
            user,
            card.token
        )
    }

    /**
     * A null response gives null args.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? =
        response?.toSelrinixSdkPaymentUiArgs(stringResource)

    /**
     * Recharges the wallet. Without an SDK answer, a card that needs the SDK first asks for an
     * order number (the screen then launches the SDK, whose answer comes back here); any other card
     * recharges at once. suppressErrorDialog true keeps the error dialog closed (the user closed the
     * SDK, or the call only reports an app failure); errorMessage is the gateway text shown on failure.
     */
    fun recharge(
        cardResponse: String? = null,
        suppressErrorDialog: Boolean = false,
        errorMessage: String? = null
    ) {
        // The first call for an SDK card has no answer yet, so it only requests the order number.
        // The return call carries the SDK answer in cardResponse and skips this branch.
        if (cardResponse == null && payWithSDK()) {
            getOrderNumber()
            return
        }
        // preparePayment throws IllegalStateException if the card was cleared after the
        // precondition check. runDiagnosticPayment reruns the recharge with the dialog suppressed
        // and no gateway message.
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            featureTag = "RecargaWallet",
            sdkResponse = cardResponse,
            suppressErrorDialog = suppressErrorDialog,
            userFacingErrorMessage = errorMessage,
            acquirePayLock = selrinixSdkPayLock::tryAcquirePayLock,
            releasePayLock = selrinixSdkPayLock::releasePayLock,
            preconditionsOk = { cardSelected != null && amount > 0 },
            onPreconditionFailed = { loadingOff() },
            preparePayment = { checkNotNull(cardSelected) },
            loadingOn = loadingOn,
            loadingOff = { loadingOff() },
            showErrorThrowable = this.showError,
            showGatewayUserFacingError = { msg -> this.showError(msg) },
            isPaymentSuccessfulInUiState = { uiState.value.isSuccess },
            runPaymentWithSdkJson = { json -> runRecharge(json, suppressErrorDialog, errorMessage) },
            runDiagnosticPayment = { json -> runRecharge(json, true, null) }
        )
    }

    private suspend fun runRecharge(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        // Built from the fields as they are when the payment runs. RUC and razón social are sent
        // even without an invoice, with wantInvoice telling them apart. A selected card is
        // required; without one, this throws NullPointerException.
        val rechargeModel = RechargeModel(
            ruc = ruc,
            razonSocial = razonSocial,
            amout = amount,
            wantInvoice = isInvoice,
            user = sessionManager.fetchCurrentUser(),
            tokenPayment = cardSelected!!,
            imei = deviceId,
            rememberInvoice = isRememberInvoice,
            sdkResponse = sdkJson,
            // The order number belongs to the SDK payment only.
            orderNumber = if (sdkJson != null) getOrderNumber.value.data else null
        )
        // A thrown error only stops loading when the dialog is suppressed or a gateway message
        // exists. Otherwise it opens the error dialog.
        walletUsesCase.recharge(rechargeModel)
            .catch {
                if (suppressErrorDialog || userFacingErrorMessage != null) loadingOff()
                else showError(it)
            }
            .collect { applyRechargeResource(it, suppressErrorDialog, userFacingErrorMessage) }
    }

    private fun applyRechargeResource(
        response: Resource<TransactionModel>,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        // The branch order matters: success first, then a 401 or suppressed result closed
        // silently, then a gateway-message case that is only logged, and finally the generic error
        // dialog. For example, an error "401 Unauthorized" with suppressErrorDialog false still
        // closes silently.
        when {
            response is Resource.Success -> {
                // The balance shown elsewhere must be fetched again.
                sessionManager.updateBalance(true)
                _uiState.value = uiState.value.copy(
                    isSuccess = true,
                    isFailure = false,
                    showDialog = true,
                    message = response.message ?: stringResource.getString(R.string.wallet_recharge_label09),
                    onAction = { updateState(false) }
                )
            }
            is401Message(response.message) || suppressErrorDialog -> {
                _uiState.value = uiState.value.copy(isSuccess = false, isFailure = false, showDialog = false, message = "")
            }
            // With a gateway message, the result is only logged. uiState is left as it was apart
            // from loadingOff.
            userFacingErrorMessage != null -> {
                Log.w("SelrinixSDK_Result", "Recarga sin éxito pasarela Selrinix: ${response.message}")
            }
            else -> {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = response.message ?: stringResource.getString(R.string.apparka_error_general),
                    onAction = { updateState(false) }
                )
            }
        }
        // Runs after every branch, so no result leaves the recharge loading.
        loadingOff()
    }
}
