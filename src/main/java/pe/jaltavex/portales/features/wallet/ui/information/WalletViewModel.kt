/*
 * Loads a user's wallet balance and movement list through two use cases and exposes each result as
 * its own state flow. Both loads start when the view model is created and run as separate
 * coroutines, so either one can finish or fail first. Each load sets a loading flag, then maps the
 * flow's Resource values or thrown exceptions into the shared MainViewState shape. Error messages
 * that look like HTTP 401 are blanked and not flagged as failures. The clear methods let the
 * screen dismiss an error without touching loaded data.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ListMovementsUseCase
import pe.jaltavex.portales.application.usescases.WalletUsesCases
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletUsesCase: WalletUsesCases,
    private val listMovementsUseCase : ListMovementsUseCase,
    private val sessionManager: SessionManager,
    private val stringResourceProvider: StringResourceProvider
) : ViewModel() {

    /**
     * Balance state: only this class writes it, and the screen reads the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(MainViewState<WalletBalanceModel>())
    val uiState: StateFlow<MainViewState<WalletBalanceModel>> = _uiState.asStateFlow()
    /**
     * Movements state is kept apart from the balance, so a failure in one load leaves the other's
     * data in place.
     */
    private val _uiMovState = MutableStateFlow(MainViewState<BalanceModel>())
    val uiMovState: StateFlow<MainViewState<BalanceModel>> = _uiMovState.asStateFlow()

    /**
     * Read once at construction, so getMovements always queries with this user's id, while
     * loadBalance reads the session again on each call.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * Starts both loads at once; they run concurrently in viewModelScope and are cancelled when
     * the view model is cleared.
     */
    init {
        loadBalance()
        getMovements()
    }

    /**
     * Detecta si el mensaje de error corresponde a un HTTP 401 ("401" o "Unauthorized").
     * En ese caso no se muestra diálogo de error.
     */
    private fun String?.is401Message(): Boolean {
        // Matches substrings without regard to case, so "HTTP 401" and "unauthorized" both count;
        // a null message yields false.
        return this?.contains("401", ignoreCase = true) == true ||
                this?.contains("Unauthorized", ignoreCase = true) == true
    }

    /**
     * Returns the launched Job. Each call starts a new collection without cancelling earlier ones,
     * and all of them write the same state.
     */
    fun getMovements() = viewModelScope.launch {
        _uiMovState.value = _uiMovState.value.copy(isLoading = true, isDataLogin = false, isFailure = false)
        listMovementsUseCase.getMovementsByUser(currentUser.portalespassId)
            .catch { e->
                val is401 = e.message.is401Message()
                // catch only sees exceptions thrown by the use case's flow, not those thrown in
                // the collect block below. isDataLogin stays false, as it was set when the load
                // began.
                _uiMovState.value = _uiMovState.value.copy(
                    isLoading = false,
                    isFailure = !is401,
                    message = if (is401) "" else (e.message ?: stringResourceProvider.getString(R.string.error_sistema))
                )
            }
            .collect {
                when (it) {
                    is Resource.Error -> {
                        // For "Unauthorized", the state ends with isFailure false and an empty
                        // message, so no error is flagged. A null message falls back to the
                        // generic system error string.
                        val is401 = it.message.is401Message()
                        _uiMovState.value = _uiMovState.value.copy(
                            isLoading = false,
                            isDataLogin = false,
                            isFailure = !is401,
                            message = if (is401) "" else (it.message ?: stringResourceProvider.getString(R.string.error_sistema))
                        )
                    }

                    is Resource.Success -> {
                        // Success leaves isFailure as it was reset when the load began and does
                        // not change message.
                        _uiMovState.value = _uiMovState.value.copy(
                            isLoading = false,
                            data = it.data!!,
                            isDataLogin = true
                        )
                    }

                    else -> {
                        // Any Resource that is neither Error nor Success is shown as a failure
                        // with the generic system error.
                        _uiMovState.value = _uiMovState.value.copy(
                            isLoading = false,
                            isDataLogin = false,
                            isFailure = true,
                            message = stringResourceProvider.getString(R.string.error_sistema)
                        )
                    }
                }
            }
    }

    /**
     * Follows the same steps as getMovements for the balance flow, with the same 401 handling and
     * fallback message.
     */
    fun loadBalance() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isLoading = true, isDataLogin = false, isFailure = false)

        val userId = sessionManager.fetchCurrentUser().portalespassId
        walletUsesCase.getBalance(userId)
            .catch { e ->
                val is401 = e.message.is401Message()
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isFailure = !is401,
                    message = if (is401) "" else (e.message ?: stringResourceProvider.getString(R.string.error_sistema))
                )
            }
            .collect {
                when (it) {
                    is Resource.Error -> {
                        val is401 = it.message.is401Message()
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            isDataLogin = false,
                            isFailure = !is401,
                            message = if (is401) "" else (it.message ?: stringResourceProvider.getString(R.string.error_sistema))
                        )
                    }
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            data = it.data!!,
                            isDataLogin = true
                        )
                    }
                    else -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            isDataLogin = false,
                            isFailure = true,
                            message = stringResourceProvider.getString(R.string.error_sistema)
                        )
                    }
                }
            }
    }

    /**
     * Resets only the error fields; data, isLoading and isDataLogin keep their values.
     */
    fun clearBalanceError() {
        _uiState.value = _uiState.value.copy(isFailure = false, message = "")
    }

    fun clearMovError() {
        _uiMovState.value = _uiMovState.value.copy(isFailure = false, message = "")
    }

    /**
     * Clears the error fields of both flows in one call.
     */
    fun clearWalletErrors() {
        clearBalanceError()
        clearMovError()
    }

}
