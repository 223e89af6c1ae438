/*
 * Loads a user's assigned benefits, their usage history and the beaches a benefit can be used at,
 * and sends a request that binds an assigned benefit to a beach. Each result is published as a
 * read-only StateFlow. Each loader launches an IO coroutine that first resets its own state to
 * loading. It then collects a Resource flow from ApparkilometrosUseCase and maps Success, Error
 * and thrown exceptions onto flags, message and data, while failures recognised as 401 or
 * Unauthorized only end loading. The assignment keeps its own loading, error and success flows
 * plus the last ids sent, and asignarPlaya reads the assigned-benefits state, so that list must
 * have loaded first.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioPlayaModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosAsignadosModel
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class MisBeneficiosActivosViewModel @Inject constructor(
    private val apparkilometrosUseCase: ApparkilometrosUseCase,
    private val stringResourceProvider: StringResourceProvider
) : ViewModel() {

    /**
     * Holds the assigned-benefits list, which starts with no initial data; loadBeneficiosAsignados
     * keeps any earlier data while reloading and on failure.
     */
    private val _uiState = MutableStateFlow(MainViewState<BeneficiosAsignadosModel>())
    /**
     * Each public flow here is a read-only view of the private flow above it, so only this
     * ViewModel writes state.
     */
    val uiState: StateFlow<MainViewState<BeneficiosAsignadosModel>> = _uiState.asStateFlow()

    /**
     * Starts with an empty list so the history has data to render before loadHistorialUso runs;
     * its items are built from responses, not passed through.
     */
    private val _historialUiState = MutableStateFlow(
        MainViewState<List<HistorialUsoItem>>(data = emptyList())
    )
    val historialUiState: StateFlow<MainViewState<List<HistorialUsoItem>>> =
        _historialUiState.asStateFlow()

    /**
     * Beaches for one benefit; every load and every failure resets data to an empty list, so
     * beaches from an earlier idBeneficio do not remain.
     */
    private val _playasUiState = MutableStateFlow(
        MainViewState<List<BeneficioPlayaModel>>(data = emptyList())
    )
    val playasUiState: StateFlow<MainViewState<List<BeneficioPlayaModel>>> =
        _playasUiState.asStateFlow()

    /**
     * These three flows track only the assignment request and are independent of the list states;
     * error and success stay set until clearAsignarPlayaError, consumeAsignarPlayaSuccess or the
     * next send resets them.
     */
    private val _asignarPlayaLoading = MutableStateFlow(false)
    val asignarPlayaLoading: StateFlow<Boolean> = _asignarPlayaLoading.asStateFlow()

    private val _asignarPlayaErrorMessage = MutableStateFlow("")
    val asignarPlayaErrorMessage: StateFlow<String> = _asignarPlayaErrorMessage.asStateFlow()

    private val _asignarPlayaSuccess = MutableStateFlow(false)
    val asignarPlayaSuccess: StateFlow<Boolean> = _asignarPlayaSuccess.asStateFlow()

    /**
     * The assigned list loads once on creation; history and beaches load only when asked.
     */
    init {
        loadBeneficiosAsignados()
    }

    fun loadBeneficiosAsignados() {
        // Each call launches a new coroutine without cancelling an earlier one, so overlapping
        // calls all write _uiState and the last to emit decides the final state.
        viewModelScope.launch(Dispatchers.IO) {
            // Clears flags and texts left by any earlier result but keeps data, so a list already
            // shown stays visible while reloading.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isSuccess = false,
                isFailure = false,
                isEmpty = false,
                errorTitle = "",
                message = ""
            )
            // catch only sees exceptions thrown upstream in the use case flow, not ones thrown
            // inside collect below. Because && binds tighter than ||, an exception counts as
            // unauthorized when it is an HttpException with code 401, or when its message contains
            // "401" or "Unauthorized" case-sensitively, whatever its type.
            apparkilometrosUseCase.getListarBeneficioAsignado()
                .catch { e ->
                    if (e is HttpException && e.code() == 401 ||
                        e.message?.contains("401") == true ||
                        e.message?.contains("Unauthorized") == true
                    ) {
                        // An unauthorized failure ends loading with no error shown. message
                        // is already "" from the reset above.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = false // No mostrar error
                        )
                    } else {
                        // The exception's own message is shown when it has one, otherwise the
                        // error_sistema string.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = true,
                            message = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                        )
                    }
                }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // data is taken as is, so a Success with null data leaves the state's
                            // data null.
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                isSuccess = true,
                                isFailure = false,
                                message = resource.message ?: "",
                                data = resource.data
                            )
                        }
                        is Resource.Error -> {
                            // A null message falls back to error_sistema, which is then tested for
                            // 401 like any other text. This test ignores case, unlike the catch
                            // above, so "unauthorized" also matches.
                            val errorMsg = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            // Verificar si es un error 401
                            if (errorMsg.contains("401", ignoreCase = true) ||
                                errorMsg.contains("Unauthorized", ignoreCase = true)
                            ) {
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = false, // No mostrar error
                                    message = ""
                                )
                            } else {
                                // Data from an earlier success is kept alongside the failure flag.
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = true,
                                    message = errorMsg
                                )
                            }
                        }
                        else -> {
                            // Any other Resource variant only ends loading. isSuccess and
                            // isFailure stay false from the reset.
                            _uiState.value = _uiState.value.copy(isLoading = false)
                        }
                    }
                }
        }
    }

    /**
     * Follows the same reset, catch and collect steps as loadBeneficiosAsignados but fills
     * _historialUiState, and it also keeps earlier history while reloading and on failure.
     */
    fun loadHistorialUso() {
        viewModelScope.launch(Dispatchers.IO) {
            _historialUiState.value = _historialUiState.value.copy(
                isLoading = true,
                isSuccess = false,
                isFailure = false,
                isEmpty = false,
                errorTitle = "",
                message = ""
            )
            // Success data from this call exposes a beneficiosAsignados list, which is turned into
            // display items below.
            apparkilometrosUseCase.getListarBeneficioHistorial()
                .catch { e ->
                    if (e is HttpException && e.code() == 401 ||
                        e.message?.contains("401") == true ||
                        e.message?.contains("Unauthorized") == true
                    ) {
                        _historialUiState.value = _historialUiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = false // No mostrar error
                        )
                    } else {
                        _historialUiState.value = _historialUiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = true,
                            message = e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                        )
                    }
                }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Null data or a null list gives an empty history, not a failure; each
                            // response becomes one HistorialUsoItem in the same order.
                            val items =
                                resource.data?.beneficiosAsignados.orEmpty().map { response ->
                                    val playaNombre = response.playa.orEmpty()
                                    // Being a beach installation needs both a non-null idPlaya and
                                    // a non-blank beach name, but detalle needs only the name. For
                                    // example, idPlaya = null and playa = "Norte" give
                                    // esFechaUso = false and ubicacion = "Playa Norte".
                                    val esPlaya =
                                        response.idPlaya != null && response.playa.orEmpty()
                                            .isNotBlank()
                                    // fecha is passed through from response.inicio unchanged;
                                    // ubicacion prefixes the beach name, so playa = "Sur" gives
                                    // "Playa Sur", and a null or blank playa gives "".
                                    HistorialUsoItem(
                                        nombre = response.beneficio.nombre,
                                        esFechaUso = esPlaya,
                                        fecha = response.inicio,
                                        ubicacion = if (response.playa.orEmpty()
                                                .isNotBlank()
                                        ) "Playa $playaNombre" else ""
                                    )
                                }
                            // Success always replaces data, so an empty response clears any
                            // earlier history.
                            _historialUiState.value = _historialUiState.value.copy(
                                isLoading = false,
                                isSuccess = true,
                                isFailure = false,
                                message = resource.message ?: "",
                                data = items
                            )
                        }
                        is Resource.Error -> {
                            val errorMsg = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            // Verificar si es un error 401
                            if (errorMsg.contains("401", ignoreCase = true) ||
                                errorMsg.contains("Unauthorized", ignoreCase = true)
                            ) {
                                _historialUiState.value = _historialUiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = false, // No mostrar error
                                    message = ""
                                )
                            } else {
                                _historialUiState.value = _historialUiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = true,
                                    message = errorMsg
                                )
                            }
                        }
                        else -> {
                            _historialUiState.value = _historialUiState.value.copy(isLoading = false)
                        }
                    }
                }
        }
    }

    /**
     * Each call fetches the beaches for one idBeneficio; reintentarPlayas repeats it with whatever
     * id it is given.
     */
    fun loadListarBeneficioPlaya(idBeneficio: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other loaders, this reset empties data at once, so beaches of the
            // previous benefit disappear while the new ones load.
            _playasUiState.value = _playasUiState.value.copy(
                isLoading = true,
                isSuccess = false,
                isFailure = false,
                isEmpty = false,
                errorTitle = "",
                message = "",
                data = emptyList()
            )
            apparkilometrosUseCase.getListarBeneficioPlaya(idBeneficio)
                .catch { e ->
                    if (e is HttpException && e.code() == 401 ||
                        e.message?.contains("401") == true ||
                        e.message?.contains("Unauthorized") == true
                    ) {
                        // message keeps the "" set by the reset.
                        _playasUiState.value = _playasUiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = false,
                            data = emptyList()
                        )
                    } else {
                        _playasUiState.value = _playasUiState.value.copy(
                            isLoading = false,
                            isSuccess = false,
                            isFailure = true,
                            message = e.message ?: stringResourceProvider.getString(R.string.error_sistema),
                            data = emptyList()
                        )
                    }
                }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // A null list in Success becomes an empty list, so data is never null
                            // after this load.
                            _playasUiState.value = _playasUiState.value.copy(
                                isLoading = false,
                                isSuccess = true,
                                isFailure = false,
                                message = resource.message ?: "",
                                data = resource.data ?: emptyList()
                            )
                        }
                        is Resource.Error -> {
                            val errorMsg = resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                            if (errorMsg.contains("401", ignoreCase = true) ||
                                errorMsg.contains("Unauthorized", ignoreCase = true)
                            ) {
                                // A 401 from Resource.Error ends loading with no error shown,
                                // like the catch branch above.
                                _playasUiState.value = _playasUiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = false, // No mostrar error
                                    message = "",
                                    data = emptyList()
                                )
                            } else {
                                _playasUiState.value = _playasUiState.value.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    isFailure = true,
                                    message = errorMsg,
                                    data = emptyList()
                                )
                            }
                        }
                        else -> {
                            // data stays the empty list set by the reset.
                            _playasUiState.value = _playasUiState.value.copy(isLoading = false)
                        }
                    }
                }
        }
    }

    // MisBeneficiosActivosScreen.kt calls the loaders under these names.
    fun seleccionarTab(tab: Int) {
        // Tab 0 selects the assigned list; any other value, not just 1, loads the history.
        if (tab == 0) loadBeneficiosAsignados() else loadHistorialUso()
    }

    /**
     * The retry functions add no logic of their own: a retry is a fresh load with a full state
     * reset.
     */
    fun reintentarBeneficios() = loadBeneficiosAsignados()

    fun reintentarHistorial() = loadHistorialUso()

    fun reintentarPlayas(idBeneficio: Int) = loadListarBeneficioPlaya(idBeneficio)

    /**
     * Binds the assigned benefit with this benefit id to the playa.
     */
    fun asignarPlaya(idBeneficio: Int, idPlaya: Int) {
        // Uses the first assigned entry in the current uiState data whose idBeneficio matches,
        // because the request needs its idUsuarioBeneficio. When the data is null, has no list or
        // has no match, it returns without sending anything and without setting an error.
        val asignado = uiState.value.data?.beneficiosAsignados?.firstOrNull { it.idBeneficio == idBeneficio } ?: return
        setBeneficioPlayaAsignar(asignado.idUsuarioBeneficio, idPlaya)
    }

    /** Sends the last playa assignment again. */
    fun reintentarAsignarPlaya() {
        // Does nothing until a first send has stored a pair; after that it resends exactly the
        // stored idUsuarioBeneficio and idPlaya.
        ultimaAsignacionPlaya?.let { (idUsuarioBeneficio, idPlaya) -> setBeneficioPlayaAsignar(idUsuarioBeneficio, idPlaya) }
    }

    /**
     * Written synchronously by setBeneficioPlayaAsignar before its coroutine starts, so it holds
     * the ids of the latest attempt even when that attempt failed.
     */
    private var ultimaAsignacionPlaya: Pair<Int, Int>? = null

    /**
     * "" stands for no error in this flow, and the next send also clears it.
     */
    fun clearAsignarPlayaError() {
        _asignarPlayaErrorMessage.value = ""
    }

    /**
     * Success stays true until this is called or another send starts.
     */
    fun consumeAsignarPlayaSuccess() {
        _asignarPlayaSuccess.value = false
    }

    /**
     * Can be called directly with any ids; it does not check them against the loaded list.
     */
    fun setBeneficioPlayaAsignar(idUsuarioBeneficio: Int, idPlaya: Int) {
        ultimaAsignacionPlaya = idUsuarioBeneficio to idPlaya
        viewModelScope.launch(Dispatchers.IO) {
            // Resets all three flows before the request, so a new send clears an earlier error or
            // success.
            _asignarPlayaLoading.value = true
            _asignarPlayaErrorMessage.value = ""
            _asignarPlayaSuccess.value = false
            apparkilometrosUseCase.setBeneficioPlayaAsignar(idUsuarioBeneficio, idPlaya)
                .catch { e ->
                    val is401 = e is HttpException && e.code() == 401 ||
                        e.message?.contains("401") == true ||
                        e.message?.contains("Unauthorized") == true
                    // Loading ends on every thrown failure; a 401 sets no message, so the error
                    // flow stays at the "" set above.
                    _asignarPlayaLoading.value = false
                    if (!is401) {
                        _asignarPlayaErrorMessage.value = e.message
                            ?: stringResourceProvider.getString(R.string.error_sistema)
                    }
                }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Only this branch sets the success flag; the assigned list is not
                            // reloaded here.
                            _asignarPlayaLoading.value = false
                            _asignarPlayaSuccess.value = true
                        }
                        is Resource.Error -> {
                            _asignarPlayaLoading.value = false
                            val errorMsg = resource.message
                                ?: stringResourceProvider.getString(R.string.error_sistema)
                            // Matches case-insensitively, as in the loaders' Error branches.
                            val is401 = errorMsg.contains("401", ignoreCase = true) ||
                                errorMsg.contains("Unauthorized", ignoreCase = true)
                            if (!is401) {
                                _asignarPlayaErrorMessage.value = errorMsg
                            }
                        }
                        else -> {
                            // Other Resource variants end loading with neither success nor an
                            // error message.
                            _asignarPlayaLoading.value = false
                        }
                    }
                }
        }
    }
}
