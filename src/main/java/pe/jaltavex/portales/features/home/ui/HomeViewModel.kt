/*
 * Holds the home screen's state as separate StateFlows for the user, products, promotions, wallet
 * balance, points, terms and web20 payment settings, plus Compose fields for the balance toggle
 * and the terms popup checkboxes. Each load method launches in viewModelScope and collects a
 * use-case flow, turning caught exceptions and Resource results into copies of that state's flags
 * and data. The error paths check for a 401, by HTTP code or by "401"/"Unauthorized" in the
 * message, and raise one shared session error flag that only dismissSessionErrorDialog lowers.
 * Init starts the first loads only when the session has a current user, and the tab-change methods
 * reload only what the session flag or an empty state calls for.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase
import pe.jaltavex.portales.application.usescases.ProductsUseCase
import pe.jaltavex.portales.application.usescases.WalletUsesCases
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel
import pe.jaltavex.portales.features.home.model.ProductoModel
import pe.jaltavex.portales.features.home.model.PromocionModel
import pe.jaltavex.portales.features.home.model.TerminoModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException
import javax.inject.Inject

/**
 * sessionManager is the only constructor dependency exposed publicly; through it the class reads
 * the current user, the balance refresh flag, the last valid balance and saves the payment
 * settings.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val walletUsesCase: WalletUsesCases,
    private val productsUseCase: ProductsUseCase,
    private val apparkilometrosUseCase: ApparkilometrosUseCase,
    private val stringResourceProvider: StringResourceProvider
) : ViewModel() {
    // User session data
    var nameUser: String by mutableStateOf("")
        /**
         * Written only in init, from the current user's name, and left empty when there is no user
         * or the name is null.
         */
        private set
    /**
     * Fetched once when the ViewModel is built and used by init, whereas loadPuntos, loadBalance
     * and doGetWeb20Settings fetch the user again on each call.
     */
    val currentUser = sessionManager.fetchCurrentUserOrNull()

    /**
     * Shared by every request: set to true on any detected 401 and set back to false only by
     * dismissSessionErrorDialog, so further 401s while it is true change nothing.
     */
    private val _showSessionErrorDialog = MutableStateFlow(false)
    val showSessionErrorDialog: StateFlow<Boolean> = _showSessionErrorDialog.asStateFlow()

    // UI States
    private val _uiState = MutableStateFlow(MainViewState<UserModel>(data = null))
    /**
     * Only the terms save touches this state, through loadingOn and loadingOff; nothing in this
     * class assigns its data.
     */
    val uiState: StateFlow<MainViewState<UserModel>> = _uiState.asStateFlow()

    /**
     * Products and promotions start as empty lists rather than null, which is why
     * loadPromocionesConditionalBackGround tests isNullOrEmpty while the other conditional loaders
     * test for null.
     */
    private val _uiProductosState = MutableStateFlow(MainViewState<List<ProductoModel>>(data = emptyList()))
    val uiProductosState: StateFlow<MainViewState<List<ProductoModel>>> = _uiProductosState.asStateFlow()

    private val _uiPromocionesState = MutableStateFlow(MainViewState<List<PromocionModel>>(data = emptyList()))
    val uiPromocionesState: StateFlow<MainViewState<List<PromocionModel>>> = _uiPromocionesState.asStateFlow()

    private val _uiBalanceState = MutableStateFlow(MainViewState<WalletBalanceModel>(data = null))
    val uiBalanceState: StateFlow<MainViewState<WalletBalanceModel>> = _uiBalanceState.asStateFlow()

    /**
     * loadPuntosBalanceConditionalBackGround treats null data here as points not yet loaded.
     */
    private val _uiPuntosState = MutableStateFlow(MainViewState<PuntosModel>(data = null))
    val uiPuntosState: StateFlow<MainViewState<PuntosModel>> = _uiPuntosState.asStateFlow()

    private val _uiTerminosState = MutableStateFlow(MainViewState<TerminoModel>(data = null))
    /**
     * No isLoading is set for terms, and isSuccess is raised by a successful fetch or save but
     * never lowered in this class.
     */
    val uiTerminosState: StateFlow<MainViewState<TerminoModel>> = _uiTerminosState.asStateFlow()

    // Balance visibility
    var showBalance by mutableStateOf(true)
        private set

    // Pop up data dialog states
    var isCheckedTerms by mutableStateOf(false)
        /**
         * All three checkbox values are sent to saveTerminos, but only terms and policy take part
         * in isPopupDataValid.
         */
        private set
    var isCheckedPolicy by mutableStateOf(false)
        private set
    var isPersonalData by mutableStateOf(false)
        private set

    fun dismissSessionErrorDialog() {
        _showSessionErrorDialog.value = false
    }

    /**
     * A null message returns false; matching is by substring and ignores case, so "HTTP 401" and
     * "unauthorized access" both return true.
     */
    private fun is401Message(message: String?): Boolean {
        return message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true
    }

    /**
     * An HttpException counts by its status code; any other throwable, or an HttpException with
     * another code, still counts if its message passes is401Message.
     */
    private fun is401Throwable(error: Throwable): Boolean {
        return (error is HttpException && error.code() == 401) || is401Message(error.message)
    }

    /**
     * Only ever sets the flag to true, so a non-401 message leaves a dialog that is already
     * showing as it is.
     */
    private fun showUnauthorizedDialogIf401(message: String?) {
        if (is401Message(message)) {
            _showSessionErrorDialog.value = true
        }
    }

    /**
     * Throwable counterpart used in the flow catch blocks, where the failure is an exception
     * rather than a Resource.Error message.
     */
    private fun showUnauthorizedDialogIfThrowable(error: Throwable) {
        if (is401Throwable(error)) {
            _showSessionErrorDialog.value = true
        }
    }

    fun updateShowBalance(newValue: Boolean) {
        showBalance = newValue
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

    // HomeScreen.kt calls the terms popup handlers under these names.
    fun updateIsCheckedTerms(newValue: Boolean) = updateCheckedTerms(newValue)

    fun updateIsCheckedPolicy(newValue: Boolean) = updateCheckedPolicy(newValue)

    fun updateIsPersonalData(check: Boolean) = updatePersonalData(check)

    /**
     * Accepting the popup saves the terms only when terms and policy are checked.
     */
    fun evalPopupDataValid(isPopupDataValid: Boolean) {
        // A false argument sends no request and changes no state.
        if (isPopupDataValid) doSaveTerminos()
    }

    /**
     * Recomputed from the Compose state on each read, so it follows checkbox changes without being
     * stored.
     */
    val isPopupDataValid: Boolean
        get() = isCheckedTerms && isCheckedPolicy

    /**
     * Only a Success carrying data counts as success; a Success with null data, an Error or any
     * other Resource subtype sets the error flags, and copy keeps the previous list in data.
     */
    private fun successGetProducts(response: Resource<List<ProductoModel>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    _uiProductosState.value = _uiProductosState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        isError = false,
                        data = response.data
                    )
                } else {
                    _uiProductosState.value = _uiProductosState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isError = true
                    )
                }
            }
            is Resource.Error -> {
                // The 401 check runs before the state update, and the update happens whether or
                // not it matches.
                showUnauthorizedDialogIf401(response.message)
                _uiProductosState.value = _uiProductosState.value.copy(isLoading = false, isSuccess = false, isError = true)
            }
            else -> {
                _uiProductosState.value = _uiProductosState.value.copy(isLoading = false, isSuccess = false, isError = true)
            }
        }
    }

    /**
     * Same mapping as successGetProducts, applied to the promotions state.
     */
    private fun successGetPromociones(response: Resource<List<PromocionModel>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    _uiPromocionesState.value = _uiPromocionesState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        isError = false,
                        data = response.data
                    )
                } else {
                    _uiPromocionesState.value = _uiPromocionesState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isError = true
                    )
                }
            }
            is Resource.Error -> {
                showUnauthorizedDialogIf401(response.message)
                _uiPromocionesState.value = _uiPromocionesState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    isError = true
                )
            }
            else -> {
                _uiPromocionesState.value = _uiPromocionesState.value.copy(isLoading = false, isSuccess = false, isError = true)
            }
        }
    }

    /**
     * Unlike products and promotions, failures here change no terms flags: an Error can only raise
     * the session dialog, and a Success with null data or another subtype leaves the state
     * untouched.
     */
    private fun successGetTerminos(response: Resource<TerminoModel>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    _uiTerminosState.value = _uiTerminosState.value.copy(
                        isSuccess = true,
                        data = response.data
                    )
                }
            }
            is Resource.Error -> {
                showUnauthorizedDialogIf401(response.message)
            }
            else -> { }
        }
    }

    /**
     * Both lambdas act on _uiState, the loading indicator for the terms save; loadingOn also
     * clears any earlier message.
     */
    private val loadingOn = { _uiState.value = _uiState.value.copy(isLoading = true, message = "") }
    private val loadingOff = { _uiState.value = _uiState.value.copy(isLoading = false) }

    /**
     * Without a current user the coroutine ends before loading is marked, so the points state
     * stays as it was.
     */
    fun loadPuntos() = viewModelScope.launch {
        val user = sessionManager.fetchCurrentUserOrNull() ?: return@launch
        _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = true, isSuccess = false, isError = false)
        // catch only sees exceptions thrown upstream of it, from getPuntos, not from the collect
        // block below; thrown errors and Resource.Error both end with isLoading false.
        apparkilometrosUseCase.getPuntos(user.portalespassId)
            .catch { error ->
                val isUnauthorized = (error is retrofit2.HttpException && error.code() == 401) ||
                    (error.message?.contains("401") == true) || (error.message?.contains("Unauthorized") == true)
                // Only the dialog flag depends on this check; the points state update is the same
                // in both branches.
                if (isUnauthorized) {
                    _showSessionErrorDialog.value = true
                    _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = false, isError = false)
                } else {
                    _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = false, isError = false)
                }
            }
            .collect { resource ->
                when (resource) {
                    is Resource.Success -> _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = true, data = resource.data)
                    is Resource.Error -> {
                        // A Resource.Error carries just a message, so the 401 test looks at its
                        // text, and this inline check matches case-sensitively, unlike
                        // is401Message.
                        val isUnauthorized = (resource.message?.contains("401") == true) || (resource.message?.contains("Unauthorized") == true)
                        if (isUnauthorized) {
                            _showSessionErrorDialog.value = true
                            _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = false, isError = false)
                        } else {
                            _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = false, isError = false)
                        }
                    }
                    else -> _uiPuntosState.value = _uiPuntosState.value.copy(isLoading = false, isSuccess = false, isError = false)
                }
            }
    }

    /**
     * Calls sessionManager.updateBalance(true) before loadBalance, whose first step returns
     * without fetching unless sessionManager.refreshBalance is true; the returned Job is
     * loadBalance's coroutine.
     */
    fun refreshBalance(): Job {
        sessionManager.updateBalance(true)
        return loadBalance()
    }

    /**
     * Points have no session refresh flag, so a refresh is just another loadPuntos call.
     */
    fun refreshPuntos() = loadPuntos()

    /**
     * Starts from the session's persisted value; each successful balance load writes the new
     * figure both here and through saveLastValidBalance.
     */
    private var lastValidBalance: Double = sessionManager.fetchLastValidBalance()

    /**
     * Retorna el último balance válido cargado.
    */
    fun getLastValidBalance(): Double = lastValidBalance

    /**
     * Gated twice: no current user or a false sessionManager.refreshBalance ends the coroutine
     * before the state is touched, so whether a call fetches depends on that session flag, which
     * this method passes false to updateBalance only after a successful load.
     */
    fun loadBalance() = viewModelScope.launch {
        sessionManager.fetchCurrentUserOrNull()?.let { user ->
            if (!sessionManager.refreshBalance) {
                return@launch
            }
            _uiBalanceState.value = uiBalanceState.value.copy(
                isLoading = true,
                isSuccess = false,
                isError = false
            )
            walletUsesCase.getBalance(user.portalespassId).catch { error ->
                showUnauthorizedDialogIfThrowable(error)
                // copy keeps the previous data, so a failed reload leaves the last balance in data
                // while isSuccess is false.
                _uiBalanceState.value = uiBalanceState.value.copy(
                    isError = true,
                    isLoading = false,
                    isSuccess = false,
                    message = error.message ?: ""
                )
            }.collect { response ->
                when (response) {
                    is Resource.Success -> {
                        // A Success without data is reported as a system error, and return@collect
                        // skips just this item; collection goes on, and the refresh flag and saved
                        // balance stay unchanged.
                        val balanceData = response.data ?: run {
                            _uiBalanceState.value = uiBalanceState.value.copy(
                                isLoading = false,
                                isSuccess = false,
                                isError = true,
                                message = stringResourceProvider.getString(R.string.error_sistema)
                            )
                            return@collect
                        }
                        // Reached only for a Success with data, so after any failure the session
                        // flag is left as it was and the next loadBalance call checks it again.
                        sessionManager.updateBalance(false)
                        // Guardar el último balance válido en memoria y persistirlo
                        lastValidBalance = balanceData.balance
                        sessionManager.saveLastValidBalance(lastValidBalance)
                        // The loading step before the fetch already set isError false, so only
                        // loading, success and data are set here.
                        _uiBalanceState.value = uiBalanceState.value.copy(
                            isLoading = false,
                            isSuccess = true,
                            data = balanceData
                        )
                    }
                    is Resource.Error -> {
                        // The Resource message is exposed in the state, empty when null.
                        showUnauthorizedDialogIf401(response.message)
                        _uiBalanceState.value = uiBalanceState.value.copy(
                            message = response.message ?: "",
                            isLoading = false,
                            isSuccess = false,
                            isError = true
                        )
                    }
                    else -> _uiBalanceState.value = uiBalanceState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isError = true,
                        message = stringResourceProvider.getString(R.string.error_sistema)
                    )
                }
            }
        }
    }

    /** Entering HomeContent: the balance is fetched when the session asks for a refresh. */
    fun loadBalanceState(): Job = loadBalance()

    /**
     * Tab change: the balance reloads when the session asks for a refresh, the points only when
     * none are loaded yet.
     */
    fun loadPuntosBalanceConditionalBackGround() {
        // loadBalance is called every time because it applies the session refresh flag itself,
        // while points reload only while their data is still null.
        loadBalance()
        if (uiPuntosState.value.data == null) loadPuntos()
    }

    /** Tab change: the web20 payment settings load only when none are loaded yet. */
    fun loadRemoteConfigConditionalBackGround() {
        // Null data after a failed or empty fetch also leads to a new request on the next tab
        // change.
        if (uiWeb20SettingsState.value.data == null) doGetWeb20Settings()
    }

    /** Tab change: the promotions load only when none are loaded yet. */
    fun loadPromocionesConditionalBackGround() {
        // An empty list, whether from a failed or an empty response, also leads to a new request
        // on the next tab change.
        if (uiPromocionesState.value.data.isNullOrEmpty()) doGetPromociones()
    }

    /**
     * Public and without a conditional wrapper, so each call refetches; init starts the first
     * load.
     */
    fun doGetProductos() = viewModelScope.launch {
        _uiProductosState.value = _uiProductosState.value.copy(
            isLoading = true,
            isSuccess = false,
            isError = false
        )
        productsUseCase.getProductos().catch { error ->
            showUnauthorizedDialogIfThrowable(error)
            _uiProductosState.value = _uiProductosState.value.copy(
                isLoading = false,
                isSuccess = false,
                isError = true
            )
        }.collect { successGetProducts(it) }
    }

    private fun doGetPromociones() = viewModelScope.launch {
        _uiPromocionesState.value = _uiPromocionesState.value.copy(
            isLoading = true,
            isSuccess = false,
            isError = false
        )
        productsUseCase.getPromociones().catch { error ->
            showUnauthorizedDialogIfThrowable(error)
            _uiPromocionesState.value = _uiPromocionesState.value.copy(
                isLoading = false,
                isSuccess = false,
                isError = true
            )
        }.collect { successGetPromociones(it) }
    }

    /**
     * No loading flag is set for terms, and a thrown error can only raise the session dialog,
     * leaving the terms state as it was.
     */
    fun doGetTerminos() = viewModelScope.launch {
        productsUseCase.getTerminos().catch { error ->
            showUnauthorizedDialogIfThrowable(error)
        }.collect { successGetTerminos(it) }
    }

    /**
     * loadingOff runs both in catch and in successSaveTerminos, so the loading flag is cleared on
     * a thrown error as well as on each collected result.
     */
    fun doSaveTerminos() = viewModelScope.launch {
        loadingOn()
        productsUseCase.saveTerminos(
            isCheckedTerms,
            isCheckedPolicy,
            isPersonalData
        ).catch { error ->
            showUnauthorizedDialogIfThrowable(error)
            loadingOff()
        }.collect { successSaveTerminos(it) }
    }

    /**
     * When the Resource reports itself valid through isValid, flagTerminos is cleared in the local
     * terms data at once and the terms are fetched again; if no terms data is loaded, data stays
     * null.
     */
    private val successSaveTerminos = { response: Resource<Boolean> ->
        loadingOff()
        when (response) {
            is Resource.Error -> showUnauthorizedDialogIf401(response.message)
            else -> {}
        }
        val legalActual = response.isValid()
        if (legalActual) {
            _uiTerminosState.value = _uiTerminosState.value.copy(
                isSuccess = true,
                data = uiTerminosState.value.data?.copy(flagTerminos = false)
            )
            // The refetch replaces the local flagTerminos change with whatever the server now
            // returns, if it returns data.
            doGetTerminos()
        }
    }

    /**
     * Starts with null data; loadRemoteConfigConditionalBackGround treats null as not yet loaded.
     */
    private val _uiWeb20SettingsState = MutableStateFlow(MainViewState<Web20ConfigModel>(data = null))
    val uiWeb20SettingsState: StateFlow<MainViewState<Web20ConfigModel>> = _uiWeb20SettingsState.asStateFlow()

    /**
     * No loading flags are set; a thrown error can only raise the session dialog and leaves this
     * state as it was.
     */
    fun doGetWeb20Settings() = viewModelScope.launch {
        if (sessionManager.fetchCurrentUserOrNull() == null) return@launch
        productsUseCase.getPaymentSettings()
            .catch { error ->
                showUnauthorizedDialogIfThrowable(error)
            }
            .collect { response -> successWeb20Settings(response) }
    }

    /**
     * Success and any non-Error subtype are handled alike: non-null data is saved to the session
     * before it is published to the state, and null data sets the error flag; isLoading is never
     * touched.
     */
    private val successWeb20Settings = { response: Resource<Web20ConfigModel> ->
        when (response) {
            is Resource.Success -> {
                // Guardar configuración de pagos en SessionManager
                response.data?.let { paymentConfig ->
                    sessionManager.savePaymentSettings(paymentConfig)
                }
                if (response.data != null) {
                    _uiWeb20SettingsState.value = uiWeb20SettingsState.value.copy(
                        isSuccess = true,
                        data = response.data
                    )
                } else {
                    _uiWeb20SettingsState.value = uiWeb20SettingsState.value.copy(
                        isSuccess = false,
                        isError = true
                    )
                }
            }
            is Resource.Error -> {
                showUnauthorizedDialogIf401(response.message)
                _uiWeb20SettingsState.value = uiWeb20SettingsState.value.copy(
                    isSuccess = false,
                    isError = true
                )
            }
            else -> {
                // Guardar configuración de pagos si existe
                response.data?.let { paymentConfig ->
                    sessionManager.savePaymentSettings(paymentConfig)
                }
                if (response.data != null) {
                    _uiWeb20SettingsState.value = uiWeb20SettingsState.value.copy(
                        isSuccess = true,
                        data = response.data
                    )
                } else {
                    _uiWeb20SettingsState.value = uiWeb20SettingsState.value.copy(
                        isSuccess = false,
                        isError = true
                    )
                }
            }
        }
    }

    /**
     * This block sits after every property, and Kotlin runs initializers and init blocks in
     * declaration order, so the state flows and lambda properties such as successWeb20Settings and
     * successSaveTerminos are set before any load starts; moving it higher could leave them
     * uninitialised when first used.
     */
    init {
        currentUser?.let { user ->
            nameUser = user.name.orEmpty()
            // Both blocks test the same currentUser snapshot, so the web20 settings and the four
            // loads below either all start or none do.
            doGetWeb20Settings()
        }
        // Load initial data only if user is authenticated
        if (currentUser != null) {
            loadBalance()
            doGetTerminos()
            doGetProductos()
            doGetPromociones()
        }
    }

}
