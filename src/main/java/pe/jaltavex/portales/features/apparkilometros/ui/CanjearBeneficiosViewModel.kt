package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosActivosModel
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

/**
 * ViewModel para la pantalla de Canjear Beneficios.
 *
 * Al inicializar carga los beneficios activos del usuario.
 * Expone un estado unificado [uiState] con la carga, el resultado o el error.
 */
@HiltViewModel
class CanjearBeneficiosViewModel @Inject constructor(
    private val apparkilometrosUseCase: ApparkilometrosUseCase,
    private val stringResourceProvider: StringResourceProvider
) : ViewModel() {

    /**
     * Starts with no data; the flags take MainViewState's defaults until the first load.
     */
    private val _uiState = MutableStateFlow(MainViewState<BeneficiosActivosModel>(data = null))
    val uiState: StateFlow<MainViewState<BeneficiosActivosModel>> = _uiState.asStateFlow()

    /**
     * Loading begins as soon as the ViewModel is built, so the screen need not trigger it.
     */
    init {
        loadBeneficiosActivos()
    }

    fun loadBeneficiosActivos() {
        viewModelScope.launch {
            // Every flag and message is reset first, so a retry never shows a stale error or
            // success. Data is kept, so the previous list stays visible while reloading.
            _uiState.value = _uiState.value.copy(
                isLoading = true, isSuccess = false, isFailure = false, isEmpty = false, errorTitle = "", message = ""
            )
            
            // catch only sees exceptions thrown upstream and ends the flow. A 401 there leaves
            // isFailure false with the message still empty from the reset.
            apparkilometrosUseCase.getListarBeneficioActivos()
                .catch { e ->
                    if (e is HttpException && e.code() == 401 || e.message?.contains("401") == true || e.message?.contains("Unauthorized") == true) {
                        // No autorizado: se limpia el estado sin mostrar error
                        _uiState.value = _uiState.value.copy(
                            isLoading = false, isSuccess = false, isFailure = false
                        )
                    } else {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false, isSuccess = false, isFailure = true, message = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                        )
                    }
                }
                .collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The server message becomes message even on success; data is
                            // replaced, possibly with null.
                            _uiState.value = _uiState.value.copy(
                                isLoading = false, isSuccess = true, isFailure = false, message = result.message ?: "", data = result.data
                            )
                        }
                        is Resource.Error -> {
                            val msg = result.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            // A 401 here still sets isFailure, but with an empty message.
                            val isUnauthorized = msg.contains("401", ignoreCase = true) || msg.contains("Unauthorized", ignoreCase = true)
                            _uiState.value = _uiState.value.copy(
                                isLoading = false, 
                                isSuccess = false, 
                                isFailure = true, 
                                message = if (isUnauthorized) "" else msg
                            )
                        }
                        else -> {
                            // Other Resource variants only clear isLoading; the remaining flags
                            // stay as reset.
                            _uiState.value = _uiState.value.copy(
                                isLoading = false
                            )
                        }
                    }
                }
        }
    }

    /** Closes the error dialog. */
    fun dismissError() {
        _uiState.value = _uiState.value.copy(isFailure = false, message = "")
    }
}
