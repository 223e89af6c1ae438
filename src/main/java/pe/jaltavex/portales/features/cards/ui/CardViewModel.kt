/*
 * Runs a card-management screen. It loads the user's saved cards when created, fetches an order
 * number before a card is registered, saves the card token returned by the payment SDK, and
 * removes cards or marks one as default. Each operation collects a use-case Flow on viewModelScope
 * with Dispatchers.IO and publishes results through StateFlows. A single shared uiState carries
 * loading, success, failure and dialog state for all of them. The order number stored in
 * getTokenSDK must be fetched before save, because save's precondition checks it and
 * runSaveCardWithSdkJson sends it along with the token.
 */
package pe.jaltavex.portales.features.cards.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.login.model.UserModel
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
 * Hilt supplies the use cases, the session, string resources and the SDK manager through the
 * constructor.
 */
@HiltViewModel
class CardViewModel @Inject constructor(
    private val cardTokenUseCase: CardTokenUseCase,
    private val sessionManager: SessionManager,
    private val stringResource: StringResourceProvider,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase
) : ViewModel() {

    /**
     * Only getOrderNumberOK creates this, and only to carry a message into showError, which reads
     * t.message.
     */
    class OrderNumberException(message: String) : Exception(message)

    /**
     * Shared by every operation. Each update copies the current value, so any field a copy does
     * not name carries over. For example, an old onAction stays until another dialog replaces it.
     */
    private val _uiState =
        MutableStateFlow<MainViewState<String>>(MainViewState(data = ""))

    private val _listCards =
        MutableStateFlow<MainViewState<List<CardModel>>>(MainViewState(data = emptyList()))

    private val _saveCard = MutableStateFlow<MainViewState<CardModel?>>(MainViewState(data = null))

    /**
     * Holds the order number from getOrderNumber, not an SDK token. A blank data value means no
     * order number is available yet.
     */
    private val _getTokenSDK =
        MutableStateFlow<MainViewState<String>>(MainViewState(data = ""))

    /**
     * Written by successDeleteTokenSDK, which both remove and updateDefault use.
     */
    private val _deleteTokenSDK =
        MutableStateFlow<MainViewState<String>>(MainViewState(data = ""))

    val uiState: StateFlow<MainViewState<String>> = _uiState.asStateFlow()
    val listCards: StateFlow<MainViewState<List<CardModel>>> = _listCards.asStateFlow()
    val saveCard: StateFlow<MainViewState<CardModel?>> = _saveCard.asStateFlow()
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    /**
     * One guard per ViewModel, and save passes its acquire and release functions to the
     * orchestrator.
     */
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()
    val getTokenSDK: StateFlow<MainViewState<String>> = _getTokenSDK.asStateFlow()
    val deleteTokenSDK: StateFlow<MainViewState<String>> = _deleteTokenSDK.asStateFlow()

    /**
     * Read once at construction. runSaveCardWithSdkJson takes document and contact fields from
     * here but fetches the user again for the id.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * Also clears showDialog and message, so a leftover dialog does not reappear while a request
     * is loading.
     */
    private val loadingOn = {
        _uiState.value =
            uiState.value.copy(isLoading = true, showDialog = false, message = "")
    }

    /**
     * Public because save hands it to the orchestrator as a callback.
     */
    val loadingOff = {
        _uiState.value =
            uiState.value.copy(isLoading = false)
    }

    /**
     * A 401-like failure hides every dialog without a message. Any other failure shows a
     * translated message whose action closes the dialog.
     */
    private val showError: (Throwable) -> Unit = { t ->
        t.printStackTrace()
        if (is401Message(t.message)) {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
        } else {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = true,
                showDialog = true,
                message = toUserFriendlyError(t.message),
                onAction = { updateState(false) }
            )
        }
        loadingOff()
    }

    /**
     * Case-insensitive substring test. For example, "HTTP 401" and "unauthorized access" both
     * match, and a null message returns false.
     */
    private fun is401Message(message: String?): Boolean {
        return message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true
    }

    /**
     * Checks run in order and the first match wins. For example, "SocketTimeoutException: timeout"
     * gets the second text. An unmatched non-blank message is shown as it is, and a null or blank
     * one gets the general error resource.
     */
    private fun toUserFriendlyError(message: String?): String {
        val raw = message.orEmpty()
        val lower = raw.lowercase()
        return when {
            lower.contains("unable to resolve host") ||
                lower.contains("no address associated with hostname") ->
                "No se pudo conectar al servidor. Verifica tu conexion a internet e intentalo nuevamente."
            lower.contains("timeout") ||
                lower.contains("timed out") ->
                "La conexion esta tardando demasiado. Intentalo nuevamente."
            lower.contains("failed to connect") ||
                lower.contains("network is unreachable") ||
                lower.contains("host unreachable") ->
                "No se pudo establecer conexion. Revisa tu internet e intentalo nuevamente."
            lower.contains("http 500") ||
                lower.contains("internal server error") ->
                "Estamos presentando inconvenientes en el servidor. Intentalo mas tarde."
            raw.isNotBlank() -> raw
            else -> stringResource.getString(R.string.apparka_error_general)
        }
    }

    /**
     * Used as the dialog onAction to hide the dialog after the user acts on it.
     */
    fun updateState(newShowDialog: Boolean) {
        _uiState.value =
            uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * Takes a String and is used by the orchestrator callback. Unlike the Throwable variant, it
     * has no 401 filter and also resets isSuccess.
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

    /**
     * Turns one save result into dialog state. A success opens a dialog whose dismissal reloads
     * the card list. Error cases are checked in priority order, and any other resource only turns
     * loading off.
     */
    private fun applySaveCardResource(
        it: Resource<CardModel>,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        when (it) {
            is Resource.Success -> {
                // Even on success, a null server message falls back to the general error string.
                _uiState.value = uiState.value.copy(
                    isSuccess = true,
                    isFailure = false,
                    showDialog = true,
                    message = it.message
                        ?: stringResource.getString(R.string.apparka_error_general),
                    onAction = {
                        updateState(false)
                        getList()
                    }
                )
            }

            is Resource.Error -> {
                when {
                    is401Message(it.message) -> {
                        _uiState.value = uiState.value.copy(
                            isSuccess = false,
                            isFailure = false,
                            showDialog = false,
                            message = ""
                        )
                    }
                    suppressErrorDialog -> {
                        _uiState.value = uiState.value.copy(
                            isSuccess = false,
                            isFailure = false,
                            showDialog = false,
                            message = ""
                        )
                    }
                    // uiState is left unchanged here, and the userFacingErrorMessage text itself
                    // is never used in this method.
                    userFacingErrorMessage != null -> {
                        Log.w(
                            "SelrinixSDK_Result",
                            "Registro tarjeta sin éxito (pasarela / backend): ${it.message}"
                        )
                    }
                    else -> {
                        _uiState.value = uiState.value.copy(
                            isSuccess = false,
                            isFailure = true,
                            showDialog = true,
                            message = toUserFriendlyError(it.message),
                            onAction = { updateState(false) }
                        )
                    }
                }
            }

            else -> {
            }
        }
        // Runs for every emitted resource, whichever branch was taken.
        loadingOff()
    }

    /**
     * Uses a fixed filter argument. A Flow failure goes to showError, and each emission goes to
     * successListCards.
     */
    private fun getList() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        cardTokenUseCase.getCards("Todos").catch { error_ ->
            showError(error_)
        }.collect { response ->
            successListCards(response)
        }
    }

    /**
     * Builds a REGISTER configuration with amount 0.0. A null order number becomes an empty
     * string.
     */
    fun getPaymentConfig(orderNumber: String?): ConfigRequest {
        val user = sessionManager.fetchCurrentUser()
        val settings = sessionManager.fetchPaymentSettings()
        return selrinixManager.congigRequest(
            settings,
            SelrinixSDKActionType.REGISTER, orderNumber.orEmpty(), 0.0, user, ""
        )
    }

    /**
     * An Error clears loading but keeps the previously shown list. A success with null data shows
     * an empty list.
     */
    private val successListCards: (Resource<List<CardModel>>) -> Unit = {
        if (it is Resource.Error) {
            _listCards.value = listCards.value.copy(isLoading = false, isSuccess = false)
            showError(Exception(it.message))
        } else {
            _listCards.value = listCards.value.copy(isLoading = false, isSuccess = true, data = it.data ?: emptyList())
            loadingOff()
        }
    }

    /**
     * Must stay below showError and successListCards. Property initializers run in declaration
     * order, and the coroutine launched here reads both of them.
     */
    init {
        getList()
    }

    /**
     * Marks deleteTokenSDK successful for whatever resource arrives, then reloads the list and
     * returns that reload's Job.
     */
    private val successDeleteTokenSDK: (Resource<String>) -> Job = {
        _deleteTokenSDK.value =
            deleteTokenSDK.value.copy(isSuccess = true, data = it.data ?: "")
        getList()
    }

    fun getOrderNumber(): Job {
        // Cleared before the request, on the caller's thread: the screen opens the SDK on the
        // order number this request brings, never on the previous one.
        _getTokenSDK.value = getTokenSDK.value.copy(isSuccess = false, data = "")
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()
            // Uses a fixed operation label. Errors go to showError, and each response goes to
            // getOrderNumberOK.
            operationUseCase.getOrderNumber("CARD-NEW").catch { e ->
                showError(e)
            }.collect { response ->
                getOrderNumberOK(response)
            }
        }
    }

    /**
     * Maps an SDK response into screen arguments using string resources; a null response yields
     * null.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? =
        response?.toSelrinixSdkPaymentUiArgs(stringResource)

    /**
     * Only a null data value counts as failure. An empty string is stored as success, although
     * save's precondition later rejects a blank order number.
     */
    private val getOrderNumberOK: (Resource<String>) -> Unit = {
        if (it.data != null) {
            _getTokenSDK.value =
                getTokenSDK.value.copy(isSuccess = true, data = it.data ?: "")
        } else {
            showError(OrderNumberException("Se ha presentado un error al obtener el número de orden"))
        }
    }

    /**
     * Parses the SDK JSON and sends the token, brand and raw JSON, with the stored order number,
     * to the backend. When the SDK reported success, backend errors flow through
     * applySaveCardResource. When a dialog is suppressed or caller text is given, a thrown error
     * only turns loading off.
     */
    private suspend fun runSaveCardWithSdkJson(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?
    ) {
        val json = sdkJson.orEmpty()
        val sdkData = selrinixManager.parseSDK(json)
        val user = sessionManager.fetchCurrentUser()
        // Read at call time, so this save uses whatever order number getTokenSDK holds then.
        val orderNumber = getTokenSDK.value.data

        if (sdkData.isSucces) {
            cardTokenUseCase.saveCardToken(
                user.id,
                sdkData.pan.orEmpty(),
                "0000",
                Constants.toCardTokenBrand(sdkData.brand),
                currentUser.documentType,
                currentUser.documentNumber,
                currentUser.fullName,
                currentUser.fullName,
                currentUser.email,
                CardTokenProvider.IZIPAYV2.value,
                sdkData.token.orEmpty(),
                orderNumber,
                json
            ).catch { error_ ->
                if (suppressErrorDialog) loadingOff()
                else if (userFacingErrorMessage != null) loadingOff()
                else showError(error_)
            }.collect { applySaveCardResource(it, suppressErrorDialog, userFacingErrorMessage) }
        } else {
            val firstCall = cardTokenUseCase.saveCardToken(
                user.id,
                sdkData.pan.orEmpty(),
                "0000",
                Constants.toCardTokenBrand(sdkData.brand),
                currentUser.documentType,
                currentUser.documentNumber,
                currentUser.fullName,
                currentUser.fullName,
                currentUser.email,
                CardTokenProvider.IZIPAYV2.value,
                sdkData.token.orEmpty(),
                orderNumber,
                json
            )
            // The outcome of this save is ignored; the SDK error is reported below
            firstCall.catch { }
            .collect { }

            // Used only when the SDK gives no message of its own.
            val message = sdkData.message ?: "Error registrando tarjeta"
            if (suppressErrorDialog) loadingOff()
            else if (userFacingErrorMessage != null) loadingOff()
            else showError(IllegalArgumentException(message))
        }
    }

    /**
     * Passes the work to the orchestrator as positional callbacks: lock acquire and release, a
     * readiness test on the order number, loading toggles, both error handlers, a success probe on
     * uiState, and two save runners.
     */
    fun save(
        sdkResponse: String?,
        suppressErrorDialog: Boolean = false,
        userFacingErrorMessage: String? = null
    ) {
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            "RegistrarTarjeta",
            sdkResponse,
            suppressErrorDialog,
            userFacingErrorMessage,
            selrinixSdkPayLock::tryAcquirePayLock,
            selrinixSdkPayLock::releasePayLock,
            { !getTokenSDK.value.data.isNullOrBlank() },
            loadingOff,
            {
                // check throws IllegalStateException when no order number has been stored.
                check(!getTokenSDK.value.data.isNullOrBlank())
            },
            loadingOn,
            loadingOff,
            {},
            showError,
            { msg -> showError(msg) },
            { uiState.value.isSuccess },
            { json ->
                runSaveCardWithSdkJson(json, suppressErrorDialog, userFacingErrorMessage)
            },
            { json ->
                runSaveCardWithSdkJson(
                    json,
                    true,
                    null
                )
            }
        )
    }

    /**
     * Sends the card's type and token. Errors go to showError, and the result goes through
     * successDeleteTokenSDK, which reloads the list.
     */
    fun remove(token: CardModel) = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        cardTokenUseCase.removeCardToken(
            token.cardType,
            token.token
        ).catch { error_ ->
            showError(error_)
        }.collect { response ->
            successDeleteTokenSDK(response)
        }
    }

    /**
     * Shares successDeleteTokenSDK with remove, so changing the default card also sets
     * deleteTokenSDK and reloads the list.
     */
    fun updateDefault(token: CardModel) = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        cardTokenUseCase.defaultCardToken(
            token.cardType,
            token.token
        ).catch { error_ ->
            showError(error_)
        }.collect { response ->
            successDeleteTokenSDK(response)
        }
    }

}
