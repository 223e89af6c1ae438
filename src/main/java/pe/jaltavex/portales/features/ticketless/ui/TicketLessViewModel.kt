/*
 * Runs a ticketless parking screen. The user types a station ("playa") and a plate, which are
 * checked as they type, and can then search for a ticket through the use case. Separately, the
 * screen can read the device location to list nearby parkings. Every outcome is written into one
 * MainViewState held in _uiState, by copying it with new isLoading, showSuccess, isFailure and
 * showDialog flags. Both flows turn loading on first and then pass each emitted Resource or caught
 * error to a shared handler. Any response whose message mentions 401 or Unauthorized clears the
 * error flags instead of opening a dialog.
 */
package pe.jaltavex.portales.features.ticketless.ui

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.TicketLessUseCase
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketless.model.TicketLessModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.managers.location.LocationTracker
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

class TicketLessViewModel @Inject constructor(
    private val ticketLessUseCase: TicketLessUseCase,
    private val locationTracker: LocationTracker,
    @Named("device_id") private val deviceId: String,
    private val sessionManager: SessionManager,
    private val stringResourceProvider: StringResourceProvider
): ViewModel() {

    /**
     * The screen starts at the ticket-search step with no data. The step changes only when a
     * search succeeds.
     */
    private val _uiState = MutableStateFlow(
        MainViewState<List<ItemModel>>(
            step = TicketLessStep.TICKET_SEARCH_TICKET.value,
            data = null
        )
    )
    val uiState: StateFlow<MainViewState<List<ItemModel>>> = _uiState.asStateFlow()

    /**
     * This starts as null and is set only when a successful search carries non-null data. Nothing
     * in this class resets it.
     */
    private val _currentTicket = MutableStateFlow<String?>(value = null)
    val currentTicket: StateFlow<String?> = _currentTicket.asStateFlow()

    var isAuthorized by mutableStateOf(false)

    /**
     * snapshotFlow sees each change to the Compose-backed plate. After the last edit, debounce
     * waits 500 ms before emitting. The initial value is false, so no error shows at first; the
     * first real check runs 500 ms after collection starts.
     */
    @OptIn(FlowPreview::class)
    val plateHasError = snapshotFlow { plate }
        .debounce(500)
        .mapLatest { it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * The station value "0" counts as an error, the same as a blank value.
     */
    @OptIn(FlowPreview::class)
    val playaHasError = snapshotFlow { playa }
        .debounce(500)
        .mapLatest { it.isBlank() || it == "0" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * This starts as true, so the form is invalid until both debounced checks have emitted. For
     * example, playa "12" and plate "" give false || true = true.
     */
    val hasFormError = playaHasError.combine(plateHasError) {
            playa,
            plate -> playa || plate
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    fun updatePlaya(newPlaya: String) {
        playa = newPlaya
    }

    fun updatePlate(newPlate: String) {
        plate = newPlate
    }

    /**
     * Both setters are private, so the UI changes these values only through updatePlaya and
     * updatePlate. The flows above read them lazily, only once they are collected.
     */
    var playa by mutableStateOf("")
        private set

    var plate by mutableStateOf("")
        private set

    /**
     * Handles each Resource emitted by the ticket search. On success it moves the step to
     * TICKET_FOUND and publishes the ticket id.
     */
    private val successSearchTicket: (Resource<TicketLessModel>) -> Unit = successSearchTicket@{  response ->
        when (response) {
            is Resource.Success -> {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showSuccess = true,
                    step = TicketLessStep.TICKET_FOUND.value
                )

                response.data?.let {
                    _currentTicket.value = it.ticketId
                }
            }

            is Resource.Error -> {
                // Unauthorized responses only reset the error state
                if (response.message?.contains("401") == true || response.message?.contains("Unauthorized") == true) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showSuccess = false,
                        isFailure = false,
                        showDialog = false,
                        message = ""
                    )
                    // Returning here keeps the generic error branch below from opening a dialog
                    // for an unauthorized response.
                    return@successSearchTicket
                }

                // The dialog's onAction hides it through updateState(false) and leaves the other
                // fields as they are.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = response.message ?: "Error desconocido",
                    onAction = { updateState(false) }
                )
            }

            else -> {
                // Any Resource that is neither Success nor Error is shown as a failure, using the
                // system error string.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = stringResourceProvider.getString(R.string.error_sistema),
                    onAction = { updateState(false) }
                )
            }
        }
    }

    /**
     * When there is a location, this starts loadParkings. When the location is null, it only turns
     * loading off and shows no message.
     */
    private val successGetLocation: (Resource<Location>) -> Any = { response ->
        response.data?.let {
            loadParkings(it)
        } ?: run {
            loadingOff.invoke()
        }
    }

    /**
     * A 401 is detected either from an HttpException code or from text in the error message. In
     * that case the error state is cleared and no dialog opens.
     */
    private val showError: (Throwable) -> Unit = showError@{ error ->
        if (error is HttpException && error.code() == 401 ||
            error.message?.contains("401") == true ||
            error.message?.contains("Unauthorized") == true) {

            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
            loadingOff.invoke()
            return@showError
        }

        // All other errors are printed and shown in a dialog, using the error's message or a
        // fallback text.
        error.printStackTrace()
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            showSuccess = false,
            isFailure = true,
            showDialog = true,
            message = error.message ?: "Error desconocido",
            onAction = { updateState(false) }
        )
        loadingOff.invoke()
    }

    /**
     * update sets the state atomically and clears any earlier message before a new request starts.
     */
    private val loadingOn: () -> Unit = {
        _uiState.update { it.copy(message = "", isLoading = true) }
    }

    /**
     * This is public, so callers outside the class can also stop the loading state.
     */
    val loadingOff: () -> Unit = {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    /**
     * isAuthorized is only ever set to true, and only here.
     */
    fun doAuthorized() {
        isAuthorized = true
    }

    /**
     * Runs on the IO dispatcher and reads playa and plate when the coroutine starts. The catch
     * only handles errors raised upstream in getTicketLess, not errors thrown while collecting.
     */
    fun search() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn.invoke()

        ticketLessUseCase.getTicketLess(
            stationId = playa,
            plate = plate,
            deviceId = deviceId
        ).catch { error -> showError.invoke(error) }.collect { response ->
            successSearchTicket.invoke(response)
        }
    }

    /**
     * Each location emission goes to successGetLocation, which starts the parking lookup.
     */
    fun getCurrentLocation() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn.invoke()
        locationTracker.getCurrentLocationV2()
            .catch { showError.invoke(it) }
            .collect { response -> successGetLocation.invoke(response) }
    }

    /**
     * Runs in viewModelScope with no explicit dispatcher. It sets loading again and clears the
     * success and failure flags before the request.
     */
    private fun loadParkings(location: Location) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isLoading = true, showSuccess = false, isFailure = false)
        ticketLessUseCase.getNearParkings(
            latitud = location.latitude,
            longitud = location.longitude
        ).catch { error ->
            showError(error)
        }.collect { response ->
            when (response) {
                is Resource.Success -> {
                    // Stores the parking list as the state's data and marks success. showDialog is
                    // left as it was.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            data = response.data,
                            showSuccess = true
                        )
                    }
                }
                is Resource.Error -> {
                    // Unauthorized responses only reset the error state
                    if (response.message?.contains("401") == true || response.message?.contains("Unauthorized") == true) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            showSuccess = false,
                            isFailure = false,
                            showDialog = false,
                            message = ""
                        )
                        // This returns only from handling the current emission. Later emissions
                        // from getNearParkings are still processed.
                        return@collect
                    }

                    // Unlike search errors, parking errors set isFailure without opening the
                    // dialog.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showSuccess = false,
                        isFailure = true,
                        message = response.message
                            ?: "Error desconocido"
                    )
                }
                else -> {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showSuccess = false,
                        isFailure = true,
                        message = stringResourceProvider.getString(R.string.error_sistema)
                    )
                }
            }
        }
    }

    /**
     * Changes only the dialog's visibility. The error dialogs call this with false to close
     * themselves.
     */
    fun updateState(newShowDialog: Boolean) {
        _uiState.value = _uiState.value.copy(showDialog = newShowDialog)
    }
}
