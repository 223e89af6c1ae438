/*
 * Backs the station map screen by keeping station lists, the device location and the selected
 * parking in state flows for the UI to observe. getCurrentLocation asks the location tracker for a
 * position, stores it and passes it to loadLocations, which fills uiState with the stations
 * returned for it. puntos joins the debounced address filter with uiState: on each change it
 * refreshes uiPlacesState from the place search, then filters the station list and sorts it by
 * distance when a location is known. Choosing a station starts a detail request whose fields are
 * merged into locationSelected.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.StationListUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.managers.location.LocationTracker
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class StationsMapsViewModel @Inject constructor(
    sessionManager: SessionManager,
    private val stationListUseCase: StationListUseCase,
    private val locationTracker: LocationTracker,
    private val stringResourceProvider: StringResourceProvider,
    @Named("device_id") private val deviceId: String,
) : ViewModel() {

    /**
     * True when the text contains "401" or "Unauthorized" in any letter case, and false for null.
     * Callers use it so that an unauthorized response sets isError false and an empty message.
     */
    private fun is401Message(message: String?): Boolean =
        message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true

    /**
     * Read once when the ViewModel is built and sent with every getLocations request.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * Holds place-search results, separate from the station list in _uiState.
     */
    private val _uiPlacesState = MutableStateFlow(MainViewState(data = listOf<ParkingModel>()))
    val uiPlacesState: StateFlow<MainViewState<List<ParkingModel>>> =
        _uiPlacesState.asStateFlow()


    /**
     * Stays null until the tracker or updateCurrentLocation sets it. successGetLocation writes
     * null when the tracker result has no data.
     */
    private val _currentLocation = MutableStateFlow<Location?>(null)
    val currentLocation: StateFlow<Location?> = _currentLocation.asStateFlow()

    private val _uiState = MutableStateFlow(MainViewState(data = listOf<ParkingModel>()))
    val uiState: StateFlow<MainViewState<List<ParkingModel>>> = _uiState.asStateFlow()

    /**
     * Set to true only by doAuthorized; no shown code sets it back to false.
     */
    var isAuthorized by mutableStateOf(false)

    private val _locationSelected = MutableStateFlow<ParkingModel?>(null)
    val locationSelected: StateFlow<ParkingModel?> = _locationSelected.asStateFlow()

    val addressFilter = MutableStateFlow("")

    /**
     * A cold flow that runs only while collected. Filter edits must pause for 500 ms before they
     * pass through, and every uiState change runs the block again. The search collects to
     * completion before the list is filtered.
     */
    val puntos = combine(
        addressFilter
            .debounce(500)
            .onEach { loadingOn },
        uiState,
    ) { addressFilter, uiState ->
        stationListUseCase.searchPlaces(this@StationsMapsViewModel.addressFilter.value)
            .collect {
                // Expects every search result to carry data; a null data throws
                // NullPointerException.
                _uiPlacesState.value = uiPlacesState.value.copy(
                    data = it.data!!
                )
            }
        // Keeps a station when its name, address or distrito contains the filter, ignoring case. A
        // null distrito never matches, and an empty filter keeps all stations. For example, "mira"
        // matches a name such as "Miraflores Centro".
        val list = uiState.data!!.filter {
            it.name.contains(addressFilter, true) ||
                it.address.contains(addressFilter, true) ||
                it.distrito?.contains(addressFilter, true) ?: false
        }
        // Sorting is left to the use case, using the latest location. Without a location the
        // filtered list keeps its original order.
        return@combine currentLocation.value?.let { loc ->
            stationListUseCase.sortLocation(loc.latitude, loc.longitude, list)
        } ?: list
    }.onEach {
        loadingOff
    }

    fun updateAddressFilter(newValue: String) {
        addressFilter.value = newValue
    }
    /**
     * Builds a Location whose provider is "gps". This changes the sort in puntos but does not
     * reload stations.
     */
    fun updateCurrentLocation(_lat: Double, _long: Double) {
        val loc = Location("gps").apply {
            latitude = _lat
            longitude = _long
        }
        _currentLocation.value = loc
    }

    private val loadingOff = {
        _uiState.value = uiState.value.copy(
            isLoading = false,
        )
    }
    /**
     * Also clears isEmpty and the message, so text from an earlier error does not stay on screen
     * during a new load.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            isEmpty = false,
            message = ""
        )
    }
    /**
     * Prints the stack trace and turns loading off without writing any message for the user.
     */
    private val showError: (Throwable) -> Unit = { e ->
        e.printStackTrace()
        loadingOff()
    }

    /**
     * A location whose provider is "default" gets a notice that GPS is off, but stations are still
     * loaded for it. When the result has no data, only loading is turned off.
     */
    private val successGetLocation = { result: pe.jaltavex.portales.data.Resource<Location> ->
        _currentLocation.value = result.data
        result.data?.let { location ->
            if (location.provider == "default") {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    isError = false,
                    message = "GPS desactivado. Mostrando ubicación por defecto."
                )
            }
            loadLocations(location)
        } ?: loadingOff()
    }

    var locationLoading by mutableStateOf(false)
        private set
    /**
     * Merges the fetched details into the selected item, using empty lists or 0 for missing
     * fields. If nothing is selected, the selection stays null.
     */
    private val successGetDisponbilidad = { it: pe.jaltavex.portales.data.Resource<ParkingModel>? ->
        locationLoading = false
        _locationSelected.value = locationSelected.value?.copy(
            services = it?.data?.services ?: emptyList(),
            horarios = it?.data?.horarios ?: emptyList(),
            disponibilidad = it?.data?.disponibilidad ?: 0,
            tarifas = it?.data?.tarifas ?: emptyList()
        )
    }

    fun setLocationSelected(item: ParkingModel?) {
        _locationSelected.value = item
        loadLocation(item)
    }

    fun doAuthorized() {
        isAuthorized = true
    }

    /**
     * A null item or id returns without a request. Errors only clear locationLoading.
     */
    fun loadLocation(item: ParkingModel?) = viewModelScope.launch {
        val id = item?.id ?: return@launch
        locationLoading = true

        stationListUseCase.getLocation(id)
            .catch { e -> locationLoading = false }
            .collect { successGetDisponbilidad(it) }
    }

    /**
     * Runs on the IO dispatcher. Loading is turned on before the tracker is queried.
     */
    fun getCurrentLocation() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        locationTracker.getCurrentLocationV2()
            .catch { e -> showError(e) }
            .collect { successGetLocation(it) }
    }

    fun loadLocations(location: Location) = viewModelScope.launch {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            isSuccess = false,
            isError = false
        )
        // Thrown errors and Resource.Error map the same way. "HTTP 401 Unauthorized" gives isError
        // false and an empty message. "timeout" gives isError true and the message "timeout". A
        // null message falls back to error_sistema.
        stationListUseCase
            .getLocations(
                location.latitude,
                location.longitude,
                currentUser,
                deviceId
            )
            .catch { e ->
                val is401 = is401Message(e.message)
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isError = !is401,
                    message = if (is401) "" else e.message ?: stringResourceProvider.getString(R.string.error_sistema)
                )
            }
            .collect { result ->
                if (result is Resource.Error) {
                    val is401 = is401Message(result.message)
                    _uiState.value = uiState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isError = !is401,
                        message = if (is401) "" else result.message ?: stringResourceProvider.getString(R.string.error_sistema)
                    )
                } else if (result is Resource.Success) {
                    // Replaces the station list, which also makes puntos filter and sort again.
                    _uiState.value = uiState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        data = result.data!!
                    )
                } else {
                    // Any result that is neither Error nor Success is shown as a generic system
                    // error.
                    _uiState.value = uiState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isError = true,
                        message = stringResourceProvider.getString(R.string.error_sistema)
                    )
                }
            }
    }
    fun getPlaceInfo(placeId: String) = viewModelScope.launch(Dispatchers.IO) {
        stationListUseCase.getLocationInfo(placeId)
            .collect {
                // Missing coordinates become 0.0, 0.0. This updates the location only and does not
                // reload stations.
                updateCurrentLocation(
                    it.data?.latitude ?: 0.0,
                    it.data?.longitude ?: 0.0
                )
            }
    }

/**
 * Clears only the error flag and message; the data and the loading state stay as they are.
 */
fun clearLoadError() {
    _uiState.value = uiState.value.copy(isError = false, message = "")
}
}
