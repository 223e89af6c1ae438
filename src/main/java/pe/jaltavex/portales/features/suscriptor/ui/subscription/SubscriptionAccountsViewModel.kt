/*
 * Runs a multi-step screen for setting up an automatic payment token. On creation it fetches the
 * registered token: if one exists it moves to the details step, and if not it moves to the welcome
 * step. From there the user can list their tokens, pick one, confirm it and save it, or delete the
 * registered one. Each request runs on the IO dispatcher and calls loadingOn first. It then
 * reports through a success lambda or showError, and either path clears the loading flag through
 * loadingOff. Save and delete dialogs carry an onAction that fetches the token again, which
 * restarts the flow.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

import android.util.Log
import androidx.compose.runtime.mutableStateOf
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.AbonadoUseCase
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class SubscriptionAccountsViewModel @Inject constructor(
    sessionManager: SessionManager,
    private val cardTokenUseCase: CardTokenUseCase,
    private val abonadoUseCase: AbonadoUseCase,
    private val stringResource: StringResourceProvider
) : ViewModel() {

    /**
     * Steps reach the UI as plain Int values in MainViewState.step, so each entry carries the
     * number that stands for it.
     */
    enum class SubscriptionAccountsStep(val value: Int) {
        STEP0_WELCOME(0),
        STEP1_ACCOUNTS(1),
        STEP2_CONFIRM(2),
        STEP3_DETAILS(3);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the given value, for example
             * fromInt(4).
             */
            fun fromInt(value: Int): SubscriptionAccountsStep {
                return SubscriptionAccountsStep.values().first { it.value == value }
            }
        }
    }

    /**
     * Read once when the view model is built.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * Main screen state, starting on STEP0_WELCOME. Every request path writes its loading flag and
     * its dialog fields (showDialog, title, message, onAction).
     */
    private val _uiState = MutableStateFlow(
        MainViewState<String>(
            step = SubscriptionAccountsStep.STEP0_WELCOME.value,
            data = "",
        )
    )
    val uiState: StateFlow<MainViewState<String>> = _uiState.asStateFlow()

    /**
     * Result state of getList. Its data is replaced with the fetched tokens in successListCards.
     */
    private val _listCards = MutableStateFlow(
        MainViewState<List<PaymentTokenModel>>(
            data = listOf(),
        )
    )
    val listCards: StateFlow<MainViewState<List<PaymentTokenModel>>> = _listCards.asStateFlow()

    /**
     * Only the status flags of the automatic-token request change here. The token itself goes to
     * cardSelected through successToken.
     */
    private val _uiStateCardToken = MutableStateFlow(
        MainViewState<CardModel>(
            data = null,
        )
    )
    val uiStateCardToken: StateFlow<MainViewState<CardModel>> = _uiStateCardToken.asStateFlow()

    private val _uiDeleteState = MutableStateFlow(
        MainViewState<String>(
            data = "",
        )
    )
    val uiDeleteState: StateFlow<MainViewState<String>> = _uiDeleteState.asStateFlow()

    /**
     * Compose state, so UI that reads isCheckedPolicy recomposes when it changes. The setter is
     * private, so changes come through updateCheckedPolicy.
     */
    private val _isCheckedPolicyState = mutableStateOf(false)
    val isCheckedPolicy: Boolean get() = _isCheckedPolicyState.value
    private fun setCheckedPolicy(value: Boolean) { _isCheckedPolicyState.value = value }

    /**
     * Selected token. goToDetails, saveToken and deleteToken all depend on it being set.
     */
    private val _cardSelectedState = mutableStateOf<PaymentTokenModel?>(null)
    val cardSelected: PaymentTokenModel? get() = _cardSelectedState.value
    private fun setCardSelected(value: PaymentTokenModel?) { _cardSelectedState.value = value }


    fun updateCheckedPolicy(newValue: Boolean) {
        this.setCheckedPolicy(newValue)
    }

    fun setToken(item: PaymentTokenModel?) {
        this.setCardSelected(item)
    }

    /**
     * Sets the list flags to loading before the request. catch only handles errors thrown by the
     * upstream flow, marking the list as failed after showError has updated the dialog state.
     */
    fun getList(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        _listCards.value = listCards.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        cardTokenUseCase.getPaymentsToken("Todos")
            .catch {
                showError(it)
                _listCards.value = listCards.value.copy(isLoading = false, isSuccess = false, isFailure = true)
            }
            .collect { successListCards(it) }
    }

    /**
     * Sets the token flags to loading before the request. catch only handles errors from the
     * upstream flow, marking the request as failed after showError.
     */
    fun getTokenAutomatic(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        _uiStateCardToken.value = uiStateCardToken.value.copy(isLoading = true, isSuccess = false, isFailure = false)
        abonadoUseCase.getPaymentAutomatic()
            .catch {
                showError(it)
                _uiStateCardToken.value = uiStateCardToken.value.copy(isLoading = false, isSuccess = false, isFailure = true)
            }
            .collect {
                successToken(it)
                // successToken runs first, so the step and selection change before isSuccess and
                // isFailure are set from isValid().
                _uiStateCardToken.value = uiStateCardToken.value.copy(isLoading = false, isSuccess = it.isValid(), isFailure = !it.isValid())
            }
    }

    /**
     * With no selected card the step stays where it is.
     */
    fun goToDetails(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (cardSelected == null) return@launch
        _uiState.value = uiState.value.copy(
            step = SubscriptionAccountsStep.STEP2_CONFIRM.value,
        )
    }

    /**
     * getList starts its own coroutine and returns at once, so the step switches to STEP1_ACCOUNTS
     * while the list is still loading.
     */
    fun goToPickAccounts(): Job = viewModelScope.launch(Dispatchers.IO) {
        this@SubscriptionAccountsViewModel.getList()
        _uiState.update { it.copy(
            step = SubscriptionAccountsStep.STEP1_ACCOUNTS.value,
        ) }
    }

    fun deleteToken(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // Requires a selected card. With none, !! throws before the flow exists, so catch does not
        // see that exception.
        abonadoUseCase.deletePaymentAutomatic(cardSelected!!)
            .catch {
                showError(it)
            }
            .collect { successDeleteToken(it) }
    }

    fun saveToken(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Same precondition as deleteToken: cardSelected must be set before this is called.
        loadingOn()
        abonadoUseCase.savePaymentAutomatic(cardSelected!!)
            .catch {
                showError(it)
            }
            .collect { successSaveToken(it) }
    }

    /**
     * Clears showDialog, title, message and onAction as well as setting isLoading, so a dialog from an
     * earlier call is not shown again during the new request.
     */
    private val loadingOn: () -> Unit = {
        _uiState.update { it.copy(
            isLoading = true,
            showDialog = false,
            title = "",
            message = "",
            onAction = {}
        ) }
    }

    /**
     * Only isLoading is cleared; any dialog fields set just before stay in place.
     */
    private val loadingOff: () -> Unit = {
        _uiState.update { it.copy(isLoading = false) }
    }

    // Unauthorized responses clear the state silently instead of showing an error dialog
    val showError: (Throwable) -> Unit = {
        when {
            // Three checks count as unauthorized, tried in order: an HttpException with code 401,
            // or any throwable whose message contains "401" or "Unauthorized".
            it is HttpException && it.code() == 401 -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    message = "",
                    showDialog = false,
                )
                loadingOff()
            }

            it.message?.contains("401") == true -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    message = "",
                    showDialog = false,
                )
                loadingOff()
            }

            it.message?.contains("Unauthorized") == true -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    message = "",
                    showDialog = false,
                )
                loadingOff()
            }

            else -> {
                // Any other error shows a dialog with the throwable's message, or the general
                // error string when the message is null.
                it.printStackTrace()
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = true,
                    showDialog = true,
                    message = it.message
                        ?: stringResource.getString(R.string.apparka_error_general)
                )
                loadingOff()
            }
        }
    }

    /**
     * A null data list becomes an empty list. The first token flagged isDefult becomes the
     * selection, or null if there is none, replacing any earlier pick.
     */
    val successListCards: (Resource<List<PaymentTokenModel>>) -> Unit = {
        _listCards.value = listCards.value.copy(
            isLoading = false,
            isSuccess = true,
            data = it.data ?: emptyList()
        )
        val card = _listCards.value.data?.firstOrNull { i -> i.isDefult }
        this.setToken(card)
        loadingOff()

    }

    /**
     * Null data means no automatic payment is registered, so the screen returns to welcome.
     * Otherwise the token is selected and the details step is shown.
     */
    val successToken: (Resource<PaymentTokenModel>) -> Unit = {
        if (it.data == null) {
            this.setCardSelected(null)
            _uiState.value = uiState.value.copy(
                step = SubscriptionAccountsStep.STEP0_WELCOME.value
            )
        } else {
            this.setCardSelected(it.data)
            _uiState.value = uiState.value.copy(
                step = SubscriptionAccountsStep.STEP3_DETAILS.value
            )
        }
        loadingOff()
    }

    /**
     * Property initializers and init blocks run in textual order. successToken and showError,
     * which getTokenAutomatic uses, are declared above this block.
     */
    init {
        getTokenAutomatic()
    }

    val successDeleteToken: (Resource<String>) -> Unit = {
        when {
            // On success the dialog's action calls getTokenAutomatic again, which lands on the
            // details or welcome step depending on what remains registered.
            it.isValid() -> {
                _uiState.value = uiState.value.copy(
                    isSuccess = true,
                    showDialog = true,
                    title = stringResource.getString(R.string.subscription_messsage02_title),
                    message = stringResource.getString(R.string.subscription_messsage02_message),
                    onAction = {
                        this@SubscriptionAccountsViewModel.getTokenAutomatic()
                    }
                )
                loadingOff()
            }

            // Unauthorized messages clear the dialog state silently, as in showError.
            it.message?.contains("401") == true -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    showDialog = false,
                    isFailure = false,
                    message = ""
                )
                loadingOff()
            }

            it.message?.contains("Unauthorized") == true -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    showDialog = false,
                    isFailure = false,
                    message = ""
                )
                loadingOff()
            }

            else -> {
                // Other failures show the message, or the general error string. The dialog's
                // action only hides it through updateState(false).
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    showDialog = true,
                    isFailure = true,
                    message = it.message
                        ?: stringResource.getString(R.string.apparka_error_general),
                    onAction = {
                        this@SubscriptionAccountsViewModel.updateState(false)
                    }
                )
                loadingOff()
            }
        }
    }

    /**
     * Success here is decided by non-null data, whereas successDeleteToken uses isValid().
     */
    val successSaveToken: (Resource<String>) -> Unit = {
        if (it.data != null) {
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                showDialog = true,
                title = stringResource.getString(R.string.subscription_messsage01_title),
                message = stringResource.getString(R.string.subscription_messsage01_message),
                onAction = {
                    getTokenAutomatic()
                }
            )
        } else {
            _uiState.value = uiState.value.copy(
                showDialog = true,
                isSuccess = false,
                isFailure = true,
                message = it.message
                    ?: stringResource.getString(R.string.apparka_error_general),
                onAction = {
                    updateState(false)
                }
            )
        }
        loadingOff()
    }

    /**
     * Used as a dialog action. Only showDialog changes; the title, message and flags keep their
     * values.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:$newShowDialog")
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }


}
