/*
 * Backs a multi-step purchase screen: it loads stations near a location, lets the user pick one
 * and see its rates, collects a plate, start date, rate, days and consents, lists saved cards, and
 * submits the purchase together with an SDK response. Step, loading flag and error dialog all live
 * in the single _uiState flow, and most requests send their failures through showError, which
 * stays silent on 401-style messages. Form fields are Compose snapshot state; snapshotFlows turn
 * them into per-field error flows that combine into isStep01Complete. A purchase needs a selected
 * station, an order number from getOrderNumber and a card from doListCards before buyContrato
 * hands the payment to the orchestrator, which ends in runBuyContratoWithSdkJson.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import android.location.Location
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.AbonadoUseCase
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.ProductsUseCase
import pe.jaltavex.portales.application.usescases.StationListUseCase
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentOrchestrator
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.model.DayOfWeek
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoTransactionModel
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.managers.location.LocationTracker
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants

@HiltViewModel
class SubscriptorRegisterViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    internal val stationListUseCase: StationListUseCase,
    private val cardTokenUseCase: CardTokenUseCase,
    private val locationTracker: LocationTracker,
    private val abonadoUseCase: AbonadoUseCase,
    internal val stringResourceProvider: StringResourceProvider,
    @param:Named("device_id") private val deviceId: String,
    private val selrinixManager: SelrinixManager,
    private val operationUseCase: OperationUseCase,
    private val productsUseCase: ProductsUseCase,
) : ViewModel() {

    /**
     * The orchestrator receives viewModelScope, and the guard below supplies the acquire and
     * release lambdas that buyContrato hands to it.
     */
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()

    /**
     * Read once at construction; loadLocations and the purchase request send this value, while
     * getPaymentConfig reads the session again on each call.
     */
    val currentUser = sessionManager.fetchCurrentUser()

    internal val _uiPlacesState = MutableStateFlow(MainViewState<List<ParkingModel>?>(data = emptyList()))
    val uiPlacesState = _uiPlacesState.asStateFlow()

    private val _listTarifas = MutableStateFlow(MainViewState<List<ItemModel>?>(data = emptyList()))
    val listTarifas = _listTarifas.asStateFlow()

    private val _uiStateSave = MutableStateFlow(MainViewState<PurchaseAbonadoTransactionModel?>(data = null))
    val uiStateSave = _uiStateSave.asStateFlow()

    internal val _isLoadingWeb20Settings = MutableStateFlow(false)
    val isLoadingWeb20Settings = _isLoadingWeb20Settings.asStateFlow()

    /**
     * Stores the settings only when the resource carries data; a failed or empty response leaves
     * the saved settings as they were.
     */
    internal val successWeb20Settings: (Resource<Web20ConfigModel?>) -> Unit? = {
        it.data?.let { config ->
            sessionManager.savePaymentSettings(config)
        }
    }

    private val _getOrderNumber = MutableStateFlow(MainViewState(data = ""))
    val getOrderNumber = _getOrderNumber.asStateFlow()

    /**
     * A null order number is stored as an empty string but still marked successful, so the screen
     * must check data as well as isSuccess.
     */
    internal val getOrderNumberOK: (Resource<String?>) -> Unit = {
        _getOrderNumber.value = getOrderNumber.value.copy(
            data = it.data ?: "",
            isSuccess = true,
        )
    }

    /**
     * Any reply counts as success: a null list becomes empty, and the screen-wide loading flag set
     * by getTarifaAbonado is cleared here.
     */
    internal val successListTarifas: (Resource<List<ItemModel>?>) -> Unit = { response ->
        _listTarifas.value = listTarifas.value.copy(
            data = response.data ?: listOf(),
            isLoading = false,
            isSuccess = true
        )
        loadingOff()
    }

    internal val _currentLocation = MutableStateFlow<Location?>(null)
    val currentLocation = _currentLocation.asStateFlow()

    /**
     * Set by getPlaceInfo after it moves currentLocation, and cleared by doNotChangedMarked.
     */
    var changeMarker by mutableStateOf(true)

    /**
     * Emits 500 ms after the plate stops changing and flags plates shorter than five characters:
     * an empty or "AB12" plate is an error, "ABC123" is not. The starting value is false, so the
     * error appears only after the first debounced value.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val nroPlacaHasError = snapshotFlow { placa }
        .debounce(500)
        .mapLatest {
            it.length < 5
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Flags the rate while none is chosen or the chosen item has id "0".
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val rateTypeHasError = snapshotFlow { rateType }
        .debounce(500)
        .mapLatest {
            it == null || it.id == "0"
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Flags the start date while none is chosen, 500 ms after the last change.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val fechaInicioHasError = snapshotFlow { fechaInicio }
        .debounce(500)
        .mapLatest {
            fechaInicio == null
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Flags the terms box while it is unchecked; the communication consent is not validated.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val isCheckedTermsHasError = snapshotFlow { isCheckedTerms }
        .debounce(500)
        .mapLatest {
            !it
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    // A card is required; the flex rate needs exactly three selected days
    @OptIn(ExperimentalCoroutinesApi::class)
    val othersHasError = snapshotFlow {
        // For rates other than the flex rate only id "0" is an error; a null rateType gives false
        // here and is caught by rateTypeHasError.
        if (cardSelected != null) {
            if (rateType?.id == Constants.RATE_TYPE_FLEX) {
                DAYS_LIST.filter { it.checked.value }.size != 3
            } else {
                rateType?.id == "0"
            }
        } else {
            true
        }
    }.mapLatest {
        it
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The step is complete only when all five flags are false. Four of them lag the form by the
     * 500 ms debounce, so the result can trail the latest edit by that interval.
     */
    val isStep01Complete = combine(
        nroPlacaHasError,
        rateTypeHasError,
        fechaInicioHasError,
        isCheckedTermsHasError,
        othersHasError,
    ) { a, b, c, d, e ->
        !(a || b || c || d || e)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Recomputed only by calculateTotal, which runs when the rate or the start date changes;
     * payWithSDK and getPaymentConfig read it.
     */
    var total by mutableDoubleStateOf(0.0)
        private set

    private val _listStateCards = MutableStateFlow(MainViewState<List<PaymentTokenModel>>(data = emptyList()))
    val listStateCards = _listStateCards.asStateFlow()
    /**
     * Cleared at the start of every doListCards; onUpdateCard is the only other writer.
     */
    private var _updateCards = mutableStateOf(false)
    val updateCards: State<Boolean> = _updateCards
    /**
     * After the list arrives the card flagged isDefult becomes the selection; if none is flagged
     * the selection is cleared, which makes othersHasError true until the user picks a card.
     */
    internal val successListCards: (Resource<List<PaymentTokenModel>?>) -> Unit = { response ->
        _listStateCards.value = listStateCards.value.copy(
            data = response.data ?: listOf(),
            isSuccess = true,
            isLoading = false
        )
        updateToken(_listStateCards.value.data?.firstOrNull {
            it.isDefult
        })
        loadingOff()
    }
    /**
     * Written only through updateToken; the purchase and the SDK config both need it to be
     * non-null.
     */
    var cardSelected by mutableStateOf<PaymentTokenModel?>(null)
        private set

    /**
     * Shared by the whole screen: step holds a SubscriptorBuyStep value, and the loading, failure,
     * dialog and message fields are written by every request below.
     */
    internal val _uiState: MutableStateFlow<MainViewState<List<ParkingModel>>> =
        MutableStateFlow(
            MainViewState(
                step = SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_SEARCH.value,
                data = emptyList()
            )
        )
    val uiState = _uiState.asStateFlow()

    /**
     * Set only by doAuthorized; nothing here resets it.
     */
    var isAuthorized by mutableStateOf(false)

    private val _locationSelected = MutableStateFlow<ParkingModel?>(null)
    val locationSelected = _locationSelected.asStateFlow()

    /**
     * Raw text from the search box; puntos reacts to it after a 500 ms pause.
     */
    var addressFilter = MutableStateFlow("")
        private set

    /**
     * Re-runs on each debounced filter change and on every uiState emission, including loading
     * toggles. Each run collects searchPlaces into _uiPlacesState, then keeps the stations whose
     * name, address or district contains the text, ignoring case, and sorts them by distance when
     * a current location is known.
     */
    val puntos: Flow<List<ParkingModel>> = addressFilter
        .debounce(500)
        .onEach { loadingOn }
        .combine(uiState) { address, state ->
            stationListUseCase.searchPlaces(addressFilter.value)
                .collect {
                    _uiPlacesState.value = uiPlacesState.value.copy(data = it.data ?: listOf())
                }
            val filtered = state.data.orEmpty().filter {
                it.name.contains(address, true) || it.address.contains(address, true) ||
                    it.distrito?.contains(address, true) == true
            }
            if (currentLocation.value != null) {
                stationListUseCase.sortLocation(
                    currentLocation.value!!.latitude,
                    currentLocation.value!!.longitude,
                    filtered
                )
            } else {
                filtered
            }
        }
        .onEach { loadingOff }

    /**
     * Tracks only the detail request started by loadLocation, separate from the screen-wide
     * loading flag.
     */
    var locationLoading by mutableStateOf(false)
        internal set

    /**
     * With a location it starts loadLocations, which sets its own loading state; without one it
     * only clears loading, leaving the station list unchanged.
     */
    internal val successGetLocation: (Resource<Location?>) -> Any = {
        _currentLocation.value = it.data
        it.data?.let { data ->
            loadLocations(location = data)
        } ?: loadingOff.invoke()
    }

    /**
     * Merges the detail reply into the station already selected; if none is selected the value
     * stays null. A null resource or missing fields become zero availability and empty lists.
     */
    internal val successGetDisponbilidad: (Resource<ParkingModel?>?) -> Unit = {
        locationLoading = false
        _locationSelected.value = _locationSelected.value?.copy(
            disponibilidad = if (it != null) it.data?.disponibilidad ?: 0 else 0,
            services = it?.data?.services ?: listOf(),
            tarifas = it?.data?.tarifas ?: listOf(),
            horarios = it?.data?.horarios ?: listOf()
        )
    }

    fun updateAddressFilter(newValue: String) {
        addressFilter.value = newValue
    }

    /**
     * Builds a Location tagged "gps" from raw coordinates, so a position chosen elsewhere is
     * treated like a device fix by the distance sort in puntos.
     */
    fun updateCurrentLocation(latitude: Double, longitude: Double) {
        val location = Location("gps")
        location.latitude = latitude
        location.longitude = longitude
        _currentLocation.value = location
    }

    /**
     * Filled just before the purchase request, so it shows the last submitted data rather than the
     * live form.
     */
    private var _purchaseModel = mutableStateOf<PurchaseAbonadoModel?>(null)
    val purchaseModel: State<PurchaseAbonadoModel?> = _purchaseModel

    var purchaseTransactionModel by mutableStateOf<PurchaseAbonadoTransactionModel?>(null)
        private set

    /**
     * Treats a message as an authorization failure when it contains "401" or "Unauthorized" in any
     * case; callers then clear the UI quietly instead of showing a dialog.
     */
    internal fun is401Message(message: String?): Boolean {
        return message?.contains("401", true) == true || message?.contains("Unauthorized", true) == true
    }

    /**
     * Builds a token-payment config for the current total and selected card with a freshly read
     * user and settings; without a card it returns null.
     */
    fun getPaymentConfig(orderNumber: String): ConfigRequest? {
        val currentUser = sessionManager.fetchCurrentUser()
        val config = sessionManager.fetchPaymentSettings()

        if (cardSelected != null) {
            return selrinixManager.congigRequest(
                config = config,
                action = SelrinixSDKActionType.PAY_TOKEN,
                orderNumber = orderNumber,
                amount = total,
                user = currentUser,
                token = cardSelected?.token ?: ""
            )
        }
        return null
    }

    fun doAuthorized() {
        isAuthorized = true
    }

    /**
     * Skips the request when nobody is signed in. The settings flag is cleared on success and on
     * failure, and a failure shows no dialog.
     */
    fun doGetWeb20Settings(): Job {
        return viewModelScope.launch {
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
    }

    /**
     * Runs only when a station is selected and asks for that station's rates. On a 401 message
     * only the list loading flag is cleared; other failures go through showError and leave the
     * list flags unchanged.
     */
    fun getTarifaAbonado(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (locationSelected.value == null) return@launch
            loadingOn.invoke()
            _listTarifas.value = listTarifas.value.copy(isLoading = true, isSuccess = false, isFailure = false)
            abonadoUseCase.getTarifas(locationSelected.value?.id ?: "0")
                .catch {
                    showError(it)
                    loadingOff.invoke()
                    if ((it.message ?: "").contains("401", true))
                        _listTarifas.value = listTarifas.value.copy(isLoading = false)
                }
                .collect { successListTarifas(it) }
        }
    }

    /**
     * A null item starts nothing; otherwise availability, services, rates and hours for that
     * station are merged in by successGetDisponbilidad.
     */
    fun loadLocation(item: ParkingModel?): Job {
        return viewModelScope.launch {
            item?.let {
                locationLoading = true
                stationListUseCase.getLocation(item.id)
                    .catch {
                        locationLoading = false
                    }
                    .collect { successGetDisponbilidad(it) }
            }
        }
    }

    /**
     * Called both by the UI and by successListCards when the default card is picked.
     */
    fun updateToken(item: PaymentTokenModel?) {
        cardSelected = item
    }

    fun getOrderNumber(): Job {
        // Cleared before the request, on the caller's thread: the screen opens the SDK on the
        // order number this request brings, never on the previous one.
        _getOrderNumber.value = getOrderNumber.value.copy(isSuccess = false, data = "")
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn.invoke()
            operationUseCase.getOrderNumber("ABONADO-CONTRATO")
                .catch {
                    showError(it)
                    loadingOff()
                    // Any failure other than a 401 is marked as a finished request with an empty
                    // number, so a screen waiting on isSuccess stops waiting, and the purchase
                    // check in buyContrato still refuses the blank number.
                    if (!(it.message ?: "").contains("401", true)) {
                        _getOrderNumber.value = getOrderNumber.value.copy(
                            data = "",
                            isSuccess = true,
                            isLoading = false
                        )
                    }
                }
                .collect { getOrderNumberOK(it) }
        }
    }

    /**
     * Loads stations around the given point into _uiState. On a non-401 failure it sets isFailure
     * and a message but, unlike showError, leaves showDialog as it was.
     */
    fun loadLocations(location: Location): Job {
        return viewModelScope.launch {
            _uiState.value = uiState.value.copy(isLoading = true, isSuccess = false, isFailure = false)
            stationListUseCase.getOperations(
                latitud = location.latitude,
                longitud = location.longitude,
                userModel = currentUser,
                imei = deviceId
            ).catch {
                it.printStackTrace()
                val message = it.message ?: ""
                if (is401Message(message)) {
                    _uiState.value = uiState.value.copy(
                        isLoading = false
                    )
                } else {
                    _uiState.value = uiState.value.copy(
                        isLoading = false,
                        isFailure = true,
                        message = message.ifEmpty { stringResourceProvider.getString(R.string.error_sistema) },
                        onAction = {
                            updateState(false)
                        }
                    )
                }
            }.collect {
                _uiState.value = uiState.value.copy(
                    data = it.data ?: listOf(),
                    isLoading = false
                )
            }
        }
    }

    /**
     * Resets the failure state left by loadLocations or showError so the screen can retry.
     */
    fun clearLoadError() {
        _uiState.value = uiState.value.copy(isFailure = false, showDialog = false, message = "")
    }

    /**
     * Turns on screen loading; successGetLocation either hands off to loadLocations or clears it,
     * and a failure goes through showError.
     */
    fun getCurrentLocation(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn.invoke()
            locationTracker.getCurrentLocationV2()
                .catch {
                    showError(it)
                }
                .collect { successGetLocation(it) }
        }
    }

    /**
     * Replaces currentLocation with the place's coordinates, or with null when the reply has no
     * data, and raises changeMarker.
     */
    fun getPlaceInfo(placeId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            stationListUseCase.getLocationInfo(placeId)
                .catch {
                    showError(it)
                }
                .collect {
                    _currentLocation.value = it.data?.let { place -> Location("gps").apply { latitude = place.latitude; longitude = place.longitude } }
                    changeMarker = true
                }
        }
    }

    /**
     * True only for a card of the IZIPAYV2 provider when the total reaches the configured limit;
     * for example, with a limit of 50.0 a total of 50.0 qualifies and 49.99 does not.
     */
    fun payWithSDK(): Boolean {
        val config = sessionManager.fetchPaymentSettings()
        return cardSelected?.provider == CardTokenProvider.IZIPAYV2 && (total >= config.limit)
    }

    fun doNotChangedMarked() {
        changeMarker = false
    }

    /**
     * Stores the station first so that successGetDisponbilidad has something to merge into, then
     * fetches its details.
     */
    fun setLocationSelected(item: ParkingModel?) {
        _locationSelected.value = item
        loadLocation(item)
    }

    /**
     * Ids 1 to 7 run Monday to Sunday; othersHasError and runBuyContratoWithSdkJson read each
     * day's checked state from this list.
     */
    val DAYS_LIST = listOf(
        DayOfWeek(1, "Lunes"),
        DayOfWeek(2, "Martes"),
        DayOfWeek(3, "Miércoles"),
        DayOfWeek(4, "Jueves"),
        DayOfWeek(5, "Viernes"),
        DayOfWeek(6, "Sábado"),
        DayOfWeek(7, "Domingo"),
    )

    /**
     * Form fields of the data step; each has its own update function so that the dependent error
     * flows and the total stay in step.
     */
    var fechaInicio by mutableStateOf<LocalDate?>(null)
        private  set
    var rateType by mutableStateOf<ItemModel?>(null)
        private  set
    var placa by mutableStateOf("")
        private  set
    var isCheckedTerms by mutableStateOf(false)
        private  set
    var isCheckedComunication by mutableStateOf(false)
        private  set

    fun updatePlaca(newValue: String) {
        placa = newValue
    }

    /**
     * Changing the rate recalculates the price because the total is based on the rate's field02.
     */
    fun updateRateType(newValue: ItemModel) {
        rateType = newValue
        calculateTotal()
    }

    /**
     * A null date makes calculateTotal reset the total to zero.
     */
    fun updateFechaInicio(newValue: LocalDate?) {
        fechaInicio = newValue
        calculateTotal()
    }

    fun updateCheckedTerms(newValue: Boolean) {
        isCheckedTerms = newValue
    }

    fun updateCheckedComunication(newValue: Boolean) {
        isCheckedComunication = newValue
    }

    /**
     * Also clears the message so an earlier error text does not show during the new request. The
     * lambdas above call it and loadingOff by name; that works because they only read these
     * properties when invoked, after construction.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(isLoading = true, message = "")
    }

    val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(isLoading = false)
    }

    /**
     * For a 401-style error it clears every status flag and shows nothing; for anything else it
     * opens a dialog with the error text or the generic system error, and the dialog's action
     * hides it again.
     */
    internal val showError: (Throwable) -> Unit = { error ->
        error.printStackTrace()
        if (is401Message(error.message)) {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
        } else {
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = error.message ?: stringResourceProvider.getString(R.string.error_sistema),
                onAction = {
                    updateState(false)
                }
            )
        }
        loadingOff()
    }

    /**
     * Both navigation functions change only the step and then reload the saved cards, so a card
     * added in the meantime is picked up.
     */
    fun gotoSearch(): Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(step = SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_SEARCH.value)
            }
            doListCards()
        }
    }

    fun gotoRegister(): Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(step = SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_DATAFORM.value)
            }
            doListCards()
        }
    }

    fun doListCards(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _listStateCards.value = listStateCards.value.copy(isLoading = true, isSuccess = false, isFailure = false)
            onUpdateCard(false)
            cardTokenUseCase.getPaymentsToken("Todos")
                .catch {
                    showError(it)
                    loadingOff()
                    if ((it.message ?: "").contains("401", true))
                        _listStateCards.value = listStateCards.value.copy(isLoading = false)
                }
                .collect { successListCards(it) }
        }
    }

    fun onUpdateCard(newUpdate: Boolean) {
        _updateCards.value = newUpdate
    }

    /**
     * Returns null when there is no gateway response to convert.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? {
        return response?.toSelrinixSdkPaymentUiArgs(stringResourceProvider)
    }

    /**
     * Shows a dialog with a message supplied by the payment flow instead of the raw error text.
     */
    internal fun showGatewayUserFacingError(message: String) {
        loadingOff()
        _uiState.value = uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            message = message,
            onAction = { updateState(false) },
        )
    }

    fun updateState(newShowDialog: Boolean) {
        _uiState.value = uiState.value.copy(showDialog = newShowDialog)
    }

    /**
     * The total is prorated to the days left in a 30-day month. Period days from the 1st equal the
     * day of month minus one, so dias is 31 minus the day: a start on the 10th gives 21 days, and
     * a field02 of 150.0 gives 150 / 30 * 21 = 105.0. A start on the 1st charges 30 days, and the
     * 31st would give 0, which is raised to 1. The total stays 0.0 without a date or with rate id
     * "0".
     */
    fun calculateTotal() {
        total = 0.0
        if (fechaInicio == null) return
        if (rateType?.id == "0") return

        val firstDay = fechaInicio!!.withDayOfMonth(1)
        val dias = 30 - Period.between(firstDay, fechaInicio).days
        val dias_a_cobrar = if (dias != 0) dias else 1

        total = (rateType?.field02 ?: 0.0).div(30.0).times(dias_a_cobrar)
    }

    fun buyContrato(
        sdkResponse: String?,
        suppressErrorDialog: Boolean = false,
        userFacingErrorMessage: String? = null,
    ) {
        // The orchestrator gets the lock pair, a readiness check over the date, rate, station,
        // order number and card, a missing-data handler, the loading and error callbacks, a check
        // for the end step, and two runners; the second runner always suppresses the dialog and
        // drops the user-facing message.
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            "AbonadoCompraContrato",
            sdkResponse,
            suppressErrorDialog,
            userFacingErrorMessage,
            { selrinixSdkPayLock.tryAcquirePayLock() },
            { selrinixSdkPayLock.releasePayLock() },
            {
                fechaInicio != null && rateType != null && rateType?.id != "0" &&
                    locationSelected.value != null &&
                    getOrderNumber.value.data.orEmpty().isNotBlank() &&
                    cardSelected != null
            },
            {
                loadingOff.invoke()
                showError(Throwable("Faltan datos obligatorios para completar la compra."))
            },
            { },
            loadingOn,
            loadingOff,
            { },
            showError,
            { message -> showGatewayUserFacingError(message) },
            {
                // True once applyBuyContratoResource has moved the screen to the end step.
                uiState.value.step == SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_END.value
            },
            { json ->
                runBuyContratoWithSdkJson(json, suppressErrorDialog, userFacingErrorMessage)
            },
            { json ->
                runBuyContratoWithSdkJson(json, true, null)
            }
        )
    }

    /**
     * Success moves the screen to the end step and keeps the transaction. A non-401 failure is
     * cleared quietly when suppressed, only logged when the gateway already has a user-facing
     * message, and otherwise shown in a dialog. A 401 clears the state without a dialog. Loading
     * is turned off in every case.
     */
    private fun applyBuyContratoResource(
        response: Resource<PurchaseAbonadoTransactionModel?>,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
    ) {
        if (response.data != null) {
            _uiState.update {
                it.copy(step = SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_END.value)
            }
            purchaseTransactionModel = response.data
        } else if (!is401Message(response.message)) {
            if (suppressErrorDialog) {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isSuccess = false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
            } else if (userFacingErrorMessage != null) {
                Log.w("SelrinixSDK_Result", "Abonado compra sin éxito pasarela Selrinix: ${response.message}")
            } else {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = response.message ?: stringResourceProvider.getString(R.string.error_sistema),
                    onAction = {
                        updateState(false)
                    }
                )
            }
        } else {
            _uiState.value = uiState.value.copy(
                isSuccess = false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
        }
        loadingOff()
    }

    private suspend fun runBuyContratoWithSdkJson(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
    ) {
        // The non-null assertions rely on the fields checked by the readiness lambda in
        // buyContrato; calling this with any of them null throws.
        val fechaInicio = fechaInicio!!
        val rateType = rateType!!
        val station = locationSelected.value!!
        val orderNumber = getOrderNumber.value.data
        val placa = placa

        // Returns true when the day is not checked, so each weekday flag sent in the purchase
        // model is the inverse of the checkbox.
        fun checked(id: Int) = DAYS_LIST.firstOrNull { it.id == id && it.checked.value } == null

        val lunesUi = checked(1)
        val martesUi = checked(2)
        val miercolesUi = checked(3)
        val juevesUi = checked(4)
        val viernesUi = checked(5)
        val sabadoUi = checked(6)
        val domingoUi = checked(7)

        val terminos = isCheckedTerms
        val comunicacion = isCheckedComunication

        val dias = rateType.id == Constants.RATE_TYPE_FLEX
        // The flex rate sends the number of checked days; every other rate sends 1.
        val cantidad = if (dias) DAYS_LIST.count { it.checked.value } else 1

        _purchaseModel.value = PurchaseAbonadoModel(
            placa = placa,
            startDate = fechaInicio,
            tarifa = rateType,
            monday = lunesUi, // API sigue el INVERSO de lo que se ve :)
            tuesday = martesUi, // API sigue el INVERSO de lo que se ve :)
            wednesday = miercolesUi,
            thursday = juevesUi,
            friday = viernesUi,
            saturday = sabadoUi,
            sunday = domingoUi,
            checkTermino = terminos,
            checkPolitica = comunicacion,
            station = station,
            cantidad = cantidad,
            total = total,
            sdkResponse = sdkJson,
            orderNumber = orderNumber
        )

        // Request failures follow the same three cases as a failed reply: suppressed ones only
        // stop loading, ones with a gateway message are only logged, and others show a non-401
        // error as a failure with a message.
        abonadoUseCase.buyContrato(purchaseModel.value!!, currentUser, deviceId, cardSelected)
            .catch { e ->
                if (suppressErrorDialog) {
                    _uiState.value = uiState.value.copy(isLoading = false)
                } else if (userFacingErrorMessage != null) {
                    Log.w("SelrinixSDK_Result", "Compra contrato abonado error: ${e.message}")
                } else {
                    val message = e.message ?: ""
                    if (is401Message(message)) {
                        _uiState.value = uiState.value.copy(
                            isLoading = false
                        )
                    } else {
                        _uiState.value = uiState.value.copy(
                            isLoading = false,
                            isFailure = true,
                            message = message.ifEmpty { stringResourceProvider.getString(R.string.error_sistema) },
                            onAction = {
                                updateState(false)
                            }
                        )
                    }
                }
            }
            .collect { response ->
                applyBuyContratoResource(response, suppressErrorDialog, userFacingErrorMessage)
            }
    }
}
