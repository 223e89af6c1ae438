/*
 * Loads one benefit's detail and assigns a benefit by id, turning the use case's `Resource` flows
 * into `StateFlow`s for the screen. `loadBeneficio` feeds only `uiState`. `setBeneficioAsignar`
 * feeds four separate assign flows. The UI must reset the one-shot flags through the clear and
 * consume functions after handling them. Both calls collect on `Dispatchers.IO` and treat 401 or
 * "Unauthorized" failures as silent, without a visible message.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioDetalleModel
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class DetalleBeneficioViewModel  @Inject constructor(
    private val apparkilometrosUseCase: ApparkilometrosUseCase,
    private val stringResourceProvider: StringResourceProvider,
) : ViewModel() {

    /**
     * Starts with no detail data. Each load copies this state, so any field a step does not set
     * keeps its earlier value.
     */
    private val _uiState = MutableStateFlow(
        MainViewState<BeneficioDetalleModel>(data = null)
    )

    val uiState: StateFlow<MainViewState<BeneficioDetalleModel>> = _uiState.asStateFlow()

    private val _assignLoading = MutableStateFlow(false)
    val assignLoading: StateFlow<Boolean> = _assignLoading.asStateFlow()

    private val _assignErrorMessage = MutableStateFlow("")
    val assignErrorMessage: StateFlow<String> = _assignErrorMessage.asStateFlow()

    /**
     * Stays true after a successful assignment until `consumeAssignSuccess` runs. A `StateFlow`
     * skips an assignment equal to its current value, so true followed by true produces no new
     * emission.
     */
    private val _assignSuccess = MutableStateFlow(false)
    val assignSuccess: StateFlow<Boolean> = _assignSuccess.asStateFlow()

    private val _assignValidationAlreadyActive = MutableStateFlow(false)
    val assignValidationAlreadyActive: StateFlow<Boolean> = _assignValidationAlreadyActive.asStateFlow()

    fun clearAssignError() {
        _assignErrorMessage.value = ""
    }

    fun consumeAssignSuccess() {
        _assignSuccess.value = false
    }

    fun consumeAssignValidationAlreadyActive() {
        _assignValidationAlreadyActive.value = false
    }

    /**
     * Sends the assign request for `id`. It first resets every assign flag and the error text, so
     * leftovers from an earlier attempt cannot show during this one.
     */
    fun setBeneficioAsignar(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _assignLoading.value = true
            _assignErrorMessage.value = ""
            _assignSuccess.value = false
            _assignValidationAlreadyActive.value = false

            // Handles exceptions thrown by the upstream flow. It finds a 401 either from an
            // `HttpException` code or from the text "401" or "Unauthorized" in the exception
            // message. This text check is case-sensitive.
            apparkilometrosUseCase.setBeneficioAsignar(id)
                .catch { e ->
                    val is401 = (e is HttpException && e.code() == 401) ||
                            (e.message?.contains("401") == true) ||
                            (e.message?.contains("Unauthorized") == true)
                    // Clears loading before the early return, so a 401 still ends the spinner.
                    _assignLoading.value = false
                    // Unauthorized errors show no message
                    if (is401) return@catch
                    _assignErrorMessage.value = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _assignLoading.value = false
                            // When `resource.data` is null, `processId` is null and falls into the
                            // else branch. The error text then comes from `data?.message`, which
                            // is also null, so the `error_sistema` string is used.
                            val processId = resource.data?.validation
                            // 1: assigned, 2: already active, anything else: error
                            when (processId) {
                                1 -> _assignSuccess.value = true
                                2 -> _assignValidationAlreadyActive.value = true
                                else -> _assignErrorMessage.value = resource.data?.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            }
                        }
                        is Resource.Error -> {
                            _assignLoading.value = false
                            val message = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            // Unlike the catch block, this check ignores case, so "unauthorized"
                            // also counts as a 401 here.
                            val is401 = message.contains("401", ignoreCase = true) || message.contains("Unauthorized", ignoreCase = true)
                            if (!is401) _assignErrorMessage.value = message
                        }
                        else -> _assignLoading.value = false
                    }
                }
        }
    }

    /**
     * Fetches the benefit detail for `id` and publishes loading, success or error through
     * `uiState`.
     */
    fun loadBeneficio(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resets the status flags but keeps the previous `data`, so earlier detail stays in
            // the state during a reload.
            _uiState.value = _uiState.value.copy(isLoading = true, isSuccess = false, isError = false, isEmpty = false, message = "", assignErrorMessage = "")
            apparkilometrosUseCase.getBeneficio(id)
                .catch { e ->
                    val is401 = (e is HttpException && e.code() == 401) ||
                            (e.message?.contains("401") == true) ||
                            (e.message?.contains("Unauthorized") == true)
                    // A thrown 401 leaves both `isError` and `isSuccess` false, so the screen
                    // shows neither an error nor content.
                    _uiState.value = if (is401) {
                        _uiState.value.copy(isLoading = false, isSuccess = false, isError = false, message = "")
                    } else {
                        _uiState.value.copy(isLoading = false, isSuccess = false, isError = true, message = e.message ?: stringResourceProvider.getString(R.string.error_sistema))
                    }
                }
                .collect { resource ->
                    _uiState.value = when (resource) {
                        is Resource.Success -> _uiState.value.copy(isLoading = false, isSuccess = true, isError = false, data = resource.data, message = resource.message ?: "")
                        is Resource.Error -> {
                            // A `Resource.Error` mentioning 401 differs from the thrown case
                            // above. It still sets `isError` true but with an empty message. For
                            // example, the message "HTTP 401" produces `isError = true` and
                            // `message = ""`.
                            val message = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            val is401 = message.contains("401", ignoreCase = true) || message.contains("Unauthorized", ignoreCase = true)
                            _uiState.value.copy(isLoading = false, isSuccess = false, isError = true, message = if (is401) "" else message)
                        }
                        else -> _uiState.value.copy(isLoading = false)
                    }
                }
        }
    }
}
