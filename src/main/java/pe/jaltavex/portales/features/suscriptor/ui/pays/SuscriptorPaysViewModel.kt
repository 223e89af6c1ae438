/*
 * Drives a subscriber's debt-payment screen: on creation it loads the user's debts and, when any
 * exist, loads saved cards and moves the step to receipts. Results from the use cases' flows are
 * folded into StateFlows of MainViewState, with uiState carrying the step, loading flag and dialog
 * for the whole screen. Only the first debt is charged: payWithSDK decides whether the payment SDK
 * is needed, getOrderNumber and getPaymentConfig prepare that SDK call, and payDebs hands the SDK
 * result to the orchestrator together with lock callbacks from the guard and
 * runPayDebtsWithSdkJson as the payment step. Payment settings saved by doGetWeb20Settings are
 * read back by payWithSDK and getPaymentConfig.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.AbonadoUseCase
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.ProductsUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentOrchestrator
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.features.suscriptor.model.PayDebtModel
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class SuscriptorPaysViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val cardTokenUseCase: CardTokenUseCase,
    private val abonadoUseCase: AbonadoUseCase,
    private val stringResource: StringResourceProvider,
    @Named("device_id") private val deviceId: String,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase,
    private val productsUseCase: ProductsUseCase
) : ViewModel() {
    /**
     * Bound to viewModelScope, so work it launches is cancelled when this ViewModel is cleared.
     */
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()
    /**
     * Starts on the welcome step with no debt; data is later set to the paid debt on success.
     */
    private val _uiState = MutableStateFlow(
        MainViewState<DebtModel>(step = SuscriptorPaysStep.STEP0_WELCOME.value, data = null)
    )
    val uiState: StateFlow<MainViewState<DebtModel>> = _uiState.asStateFlow()
    private val _listCards = MutableStateFlow(MainViewState<List<PaymentTokenModel>>(data = emptyList()))
    val listCards: StateFlow<MainViewState<List<PaymentTokenModel>>> = _listCards.asStateFlow()

    private val _uiPayState = MutableStateFlow(MainViewState<PayAuthorizeModel>(data = null))
    val uiPayState: StateFlow<MainViewState<PayAuthorizeModel>> = _uiPayState.asStateFlow()
    /**
     * The Compose list is replaced as a whole in successListDebts rather than edited in place, so
     * collectors of the StateFlow see each new list.
     */
    private val _listDebts = MutableStateFlow(mutableStateListOf<DebtModel>())
    val listDebts: StateFlow<List<DebtModel>> get() = _listDebts.asStateFlow()
    /**
     * Read once at construction; getDebts and the pay request use this snapshot, while
     * getPaymentConfig fetches the user again.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()
    var cardSelected by mutableStateOf<PaymentTokenModel?>(null)
        private set

    /**
     * Besides raising the loading flag, this clears any previous dialog, texts and action, so a
     * stale error dialog cannot reappear once a new request ends.
     */
    private val loadingOn = {
        _uiState.update {
            it.copy(
                isLoading = true,
                showDialog = false,
                textSuccess = "",
                message = "",
                onAction = {}
            )
        }
    }

    val loadingOff = {
        _uiState.update { it.copy(isLoading = false) }
    }
    /**
     * Null data is ignored, leaving any previously saved settings in place.
     */
    private val successWeb20Settings = { response: Resource<Web20ConfigModel> ->
        val data = response.data
        if (data != null) {
            sessionManager.savePaymentSettings(data)
        }
    }

    init {
        getDebts()
    }

    /**
     * uiState stores the step as its Int value, not as the enum.
     */
    enum class SuscriptorPaysStep(val value: Int) {
        STEP0_WELCOME(0),
        STEP1_RECEIPTS(1),
        STEP2_CONFIRM(2),
        STEP3_DETAILS(3);

        companion object {
            /**
             * Any value outside 0 to 3 makes first throw NoSuchElementException.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }


    private val _getOrderNumber = MutableStateFlow(MainViewState<String>(data = ""))
    val getOrderNumber: StateFlow<MainViewState<String>> = _getOrderNumber.asStateFlow()

    private val _isLoadingWeb20Settings = MutableStateFlow(false)
    val isLoadingWeb20Settings: StateFlow<Boolean> = _isLoadingWeb20Settings.asStateFlow()

    private val getOrderNumberOK = { response: Resource<String> ->
        _getOrderNumber.value =
            getOrderNumber.value.copy(isLoading = false, isSuccess = true, data = response.data!!)
    }

    /**
     * Shared failure path for all flows; the error dialog's action closes it through
     * updateState(false). The trailing loadingOff also covers the 401 branch.
     */
    private val showError = { it: Throwable ->
        it.printStackTrace()
        if (is401Message(it.message)) {
            // Token expirado o inválido: no se muestra el diálogo de error
            _uiState.value = uiState.value.copy(isLoading = false, isFailure = false, showDialog = false, message = "")
        } else {
            _uiState.value = uiState.value
                .copy(isLoading = false, isFailure = true, showDialog = true, message = it.message ?: stringResource.getString(R.string.apparka_error_general), onAction = { updateState(false) })
        }
        loadingOff()
    }

    /**
     * Case-insensitive substring match, so "HTTP 401" or "unauthorized access" both count; a null
     * message yields false because of the == true comparisons.
     */
    private fun is401Message(message: String?) =
        message?.contains("401", ignoreCase = true) == true ||
                message?.contains("Unauthorized", ignoreCase = true) == true

    /**
     * If no card is flagged as default, firstOrNull gives null and the current selection is
     * cleared.
     */
    private val successListCards = { response: Resource<List<PaymentTokenModel>> ->
        _listCards.value = listCards.value.copy(isLoading = false, isSuccess = true, data = response.data!!)
        val firstTokenDefault = _listCards.value.data?.firstOrNull {
            it.isDefult
        }
        onTokenSelected(firstTokenDefault)
        loadingOff()
    }
    /**
     * -1 means no debt chosen; isValid accepts only index 0, matching the single debt that is
     * paid.
     */
    var selectedOption by mutableStateOf(-1)
        private set
    /**
     * With a null or empty list the previous list and the welcome step stay as they are; only a
     * non-empty list advances the screen.
     */
    private val successListDebts = { response: Resource<List<DebtModel>> ->
        val debts = response.data ?: listOf()
        if (debts.isNotEmpty()) {
            _listDebts.value = debts.toMutableStateList()
            goToPayments()
        }
        loadingOff()
    }

    /**
     * Example: with a limit of 100, a first debt of 150 and a card of the compared provider, this
     * returns true; a debt of 80, or no card (null provider), returns false.
     */
    fun payWithSDK(): Boolean {
        val config = sessionManager.fetchPaymentSettings()
        val debtForSDK = listDebts.value.subList(0, 1)
        return cardSelected?.provider == CardTokenProvider.IZIPAYV2 && debtForSDK[0].imp >= config.limit
    }

    fun getOrderNumber(): Job {
        // Cleared before the request, on the caller's thread: the screen opens the SDK on the
        // order number this request brings, never on the previous one.
        _getOrderNumber.value = getOrderNumber.value.copy(isSuccess = false, data = "")
        // The Job is returned so the caller can wait for the order number before starting the SDK.
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()

            operationUseCase.getOrderNumber("ABONADO-COMPRA")
                .catch { showError(it) }
                .collect { getOrderNumberOK(it) }
        }
    }

    /**
     * Builds a token-payment request for the first debt's amount; returns null when no card is
     * selected.
     */
    fun getPaymentConfig(
        orderNumber: String,
    ): ConfigRequest? {

        val currentUser = sessionManager.fetchCurrentUser()
        val paymentSettings = sessionManager.fetchPaymentSettings()

        val debtForSDK = listDebts.value.subList(0, 1)
        if (cardSelected != null) {
            return selrinixManager.congigRequest(
                paymentSettings,
                SelrinixSDKActionType.PAY_TOKEN,
                orderNumber,
                debtForSDK[0].imp,
                currentUser,
                cardSelected?.token ?: ""
            )
        }
        return null
    }

    fun onTokenSelected(cardSelected: PaymentTokenModel?) {
        this.cardSelected = cardSelected
    }
    fun onDebtSelected(debtIndex: Int) {
        selectedOption = debtIndex
    }
    /**
     * Both uiState and the card list are marked loading; successListCards clears both on success.
     */
    fun getCards() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        _listCards.value = listCards.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        cardTokenUseCase.getPaymentsToken("Todos")
            .catch { showError(it) }
            .collect { successListCards(it) }

    }
    /**
     * Carga las tarjetas del usuario y avanza al paso de recibos.
     */
    fun goToPayments() = viewModelScope.launch(Dispatchers.IO) {
        // getCards launches its own coroutine, so the step switches to receipts without waiting
        // for the cards to arrive.
        getCards()
        _uiState.update { it.copy(step = SuscriptorPaysStep.STEP1_RECEIPTS.value) }
    }

    /**
     * Obtiene las deudas del usuario actual.
     */
    fun getDebts() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        abonadoUseCase.getDebts(currentUser)
            .catch { showError(it) }
            .collect { successListDebts(it) }
    }

    /**
     * Both a card and the first debt must be selected.
     */
    fun isValid(): Boolean {
        return cardSelected != null && selectedOption == 0
    }

    /**
     * A null response gives null, so the caller can skip showing the payment UI.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? =
        response?.toSelrinixSdkPaymentUiArgs(stringResource)

    /**
     * Skipped without a logged-in user; failures are swallowed with no dialog, and the flag is
     * reset on both paths.
     */
    fun doGetWeb20Settings() = viewModelScope.launch(Dispatchers.IO) {
        if (sessionManager.fetchCurrentUserOrNull() == null) return@launch
        _isLoadingWeb20Settings.value = true
        productsUseCase.getPaymentSettings()
            .catch {
                _isLoadingWeb20Settings.value = false
            }
            .collect {
                successWeb20Settings(it)
                _isLoadingWeb20Settings.value = false
            }
    }

    /**
     * Turns loading off first, then shows the gateway message as a failure dialog whose action
     * closes it.
     */
    private fun showGatewayUserFacingError(message: String) {
        loadingOff()
        _uiState.value =
            uiState.value.copy(isSuccess = false, isFailure = true, showDialog = true, message = message, onAction = { updateState(false) })
    }

    private suspend fun runPayDebtsWithSdkJson(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
    ) {
        // Only the first debt is paid. The orchestrator's preconditionsOk and preparePayment
        // ensure a card is selected and the list is non-empty before this runs, which keeps
        // cardSelected!! and subList(0, 1) from throwing.
        val debtForSDK = _listDebts.value.subList(0, 1)
        // orderNumber comes from the last getOrderNumber result, so that request must have
        // completed before payment runs.
        val user = abonadoUseCase.payDebts(
            PayDebtModel(
                debts = debtForSDK,
                user = currentUser,
                card = cardSelected!!,
                imei = deviceId,
                sdkResponse = sdkJson,
                orderNumber = getOrderNumber.value.data
            )
        )
        // On a thrown error, a suppressed run or one with a gateway message only turns loading
        // off; otherwise showError shows the dialog.
        user.catch {
            if (suppressErrorDialog) {
                loadingOff()
                return@catch
            }
            if (userFacingErrorMessage != null) {
                loadingOff()
                return@catch
            }
            showError(it)
        }.collect { response ->
            if (response.isValid()) {
                // Keeps the authorization for the details view, and uiState gets the paid debt
                // plus a success dialog; isSuccess is what isPaymentSuccessfulInUiState reads
                // back.
                _uiPayState.value =
                    _uiPayState.value.copy(data = response.data)
                _uiState.value = uiState.value.copy(isSuccess = true, isFailure = false, showDialog = true,
                    data = _listDebts.value[0], onAction = { updateState(false) })
            } else if (is401Message(response.message)) {
                // 401: no se muestra el diálogo de error
                _uiState.value = uiState.value.copy(isLoading = false, isFailure = false, showDialog = false, message = "")
            } else if (suppressErrorDialog) {
                // Silent outcome: every flag is cleared, so no dialog appears for diagnostic or
                // externally failed runs.
                _uiState.value = uiState.value.copy(isLoading = false, isSuccess = false, isFailure = false, showDialog = false, message = "")
            } else if (userFacingErrorMessage != null) {
                // Only logs; uiState is left unchanged.
                Log.w(
                    "SelrinixSDK_Result",
                    "Abonado pago sin éxito pasarela Selrinix: ${response.message}",
                )
            } else {
                _uiState.value = uiState.value
                    .copy(isLoading = false, isFailure = true, onAction = { updateState(false) }, showDialog = true, message = response.message
                            ?: stringResource.getString(R.string.apparka_error_general))
            }
            // Runs after every branch, so each response ends the loading state.
            loadingOff()
        }
    }

    /**
     * isExternalError becomes suppressErrorDialog and gatewayMessageForDialog the user-facing
     * message; the diagnostic run always suppresses dialogs and passes no message.
     */
    fun payDebs(
        sdkPayload: String?,
        isExternalError: Boolean = false,
        gatewayMessageForDialog: String? = null,
    ) {
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            featureTag = "AbonadoPagoDeudas",
            sdkResponse = sdkPayload,
            suppressErrorDialog = isExternalError,
            userFacingErrorMessage = gatewayMessageForDialog,
            acquirePayLock = { selrinixSdkPayLock.tryAcquirePayLock() },
            releasePayLock = { selrinixSdkPayLock.releasePayLock() },
            preconditionsOk = { cardSelected != null && !_listDebts.value.isEmpty() },
            onPreconditionFailed = { loadingOff() },
            preparePayment = { checkNotNull(cardSelected); check(!_listDebts.value.isEmpty()) },
            loadingOn = { loadingOn() },
            loadingOff = { loadingOff() },
            releasePaymentFlowUi = {},
            showErrorThrowable = { error -> showError(error) },
            showGatewayUserFacingError = { msg -> showGatewayUserFacingError(msg) },
            isPaymentSuccessfulInUiState = { uiState.value.isSuccess },
            runPaymentWithSdkJson = { sdkJson ->
                runPayDebtsWithSdkJson(sdkJson, isExternalError, gatewayMessageForDialog)
            },
            runDiagnosticPayment = { sdkJson ->
                runPayDebtsWithSdkJson(sdkJson = sdkJson, suppressErrorDialog = true, userFacingErrorMessage = null)
            },
        )
    }

    /**
     * Used as the action of every dialog this class shows; only showDialog changes, and the other
     * flags keep their values.
     */
    fun updateState(newShowDialog: Boolean) {
        _uiState.value = _uiState.value.copy(showDialog = newShowDialog)
    }
}
