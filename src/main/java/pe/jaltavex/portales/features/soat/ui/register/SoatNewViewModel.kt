/*
 * Runs a SOAT quote-and-purchase flow whose current screen is the step field of one MainViewState
 * flow, moved between the RegisterSoatStep values by the goto functions. search() asks for a quote
 * from the plate, document and contact fields and stores it as uiState data; the many update
 * functions then copy one vehicle or customer field at a time into that data, while separate
 * StateFlows hold the dropdown lists loaded level by level. gotoPayment() sends the edited
 * customer, moves to the payment step on success and reloads saved cards, selecting the default
 * one. runSoatBuyWithSdkJson reads the order number from the getOrderNumber flow, so
 * getOrderNumber() must have delivered one before doBuy() hands the purchase to the payment
 * orchestrator, or the empty initial value is sent. Failures share one scheme: a 401 or
 * Unauthorized text opens the logout dialog and sends an end-session broadcast, and other failures
 * fill the message, title and dialog fields of uiState.
 */
package pe.jaltavex.portales.features.soat.ui.register

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.OperationUseCase
import pe.jaltavex.portales.application.usescases.ProductsUseCase
import pe.jaltavex.portales.application.usescases.SoatUseCase
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentOrchestrator
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.features.shared.web20.toSelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.soat.exception.PlateNotFoundException
import pe.jaltavex.portales.features.soat.exception.PlateUpdatedException
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.features.soat.model.VehicleManufacturerModel
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SelrinixSDKActionType
import pe.jaltavex.portales.managers.SessionErrorManager
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

/**
 * Hilt supplies every constructor argument. deviceId comes from the binding named device_id and is
 * sent with each purchase, and appContext is used only to send the end-session broadcast and read
 * the package name.
 */
@HiltViewModel
class SoatNewViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val sessionErrorManager: SessionErrorManager,
    @ApplicationContext private val appContext: Context,
    private val soatUseCase: SoatUseCase,
    internal val stringResource: StringResourceProvider,
    private val cardTokenUseCase: CardTokenUseCase,
    @Named("device_id") private val deviceId: String,
    private val operationUseCase: OperationUseCase,
    private val selrinixManager: SelrinixManager,
    private val productsUseCase: ProductsUseCase
) : ViewModel() {

    /**
     * Created once per ViewModel and given viewModelScope; doBuy is the only caller in this class.
     */
    private val selrinixSdkPaymentOrchestrator = SelrinixSdkPaymentOrchestrator(viewModelScope)
    /**
     * Its tryAcquirePayLock and releasePayLock are passed by reference into every doBuy call, so
     * all purchase attempts of this ViewModel go through this single guard instance.
     */
    private val selrinixSdkPayLock = SelrinixSdkPaymentGuard()

    /**
     * Filled in init from currentUser.name, or an empty string when the name is null.
     */
    var nameUser by mutableStateOf("")
        private set

    /**
     * Read once when the ViewModel is built; buySoat receives this snapshot, while
     * getPaymentConfig asks the session for the user again.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    /**
     * Starts at the search step with no quote data, so every vehicle and customer updater below
     * does nothing until search() stores data here.
     */
    internal val _uiState: MutableStateFlow<MainViewState<SoatCotizacionModel>> = MutableStateFlow(
        MainViewState(step = RegisterSoatStep.SOAT_REGISTER_SEARCH.value)
    )
    val uiState: StateFlow<MainViewState<SoatCotizacionModel>> = _uiState.asStateFlow()


    /**
     * Starts with an empty list, so the card picker has something to show before the first load.
     */
    private val _listStateCards: MutableStateFlow<MainViewState<List<PaymentTokenModel>>> = MutableStateFlow(MainViewState(data = emptyList()))
    val listStateCards: StateFlow<MainViewState<List<PaymentTokenModel>>> = _listStateCards.asStateFlow()

    /**
     * Reset to false when a card load starts and again when its result arrives; only onUpdateCard
     * writes it, so setting it to true is left to callers.
     */
    private var _updateCards = mutableStateOf(false)
    val updateCards: State<Boolean> = _updateCards

    fun onUpdateCard(newUpdate: Boolean) {
        _updateCards.value = newUpdate
    }

    /**
     * Marks the card state as loading and fetches the payment tokens for the Soat product on the
     * IO dispatcher. Each emitted resource goes to successListCards, and exceptions go to
     * showError, so a 401 here logs the user out like any other request.
     */
    fun doListCards() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _listStateCards.value = _listStateCards.value.copy(
                isLoading = true,
                isSuccess = false,
                isError = false,
            )
            onUpdateCard(false)

            cardTokenUseCase
                .getPaymentsToken("Soat")
                .catch { error ->
                    showError(error)
                }
                .collect {
                    successListCards(it)
                }

        }
    }

    /**
     * Only a non-null list replaces the card data and the selection. The selected card becomes the
     * first one with isDefult set, or null when none has it, so a new load can clear an earlier
     * pick. loadingOff then clears the main uiState flag, not the card state's.
     */
    internal val successListCards: (Resource<List<PaymentTokenModel>>) -> Unit = { response ->
        onUpdateCard(false)

        response.data?.let {
            _listStateCards.value = _listStateCards.value.copy(
                isLoading = false,
                isSuccess = true,
                data = it,
            )
            updateToken(it.firstOrNull { it.isDefult })
        }
        loadingOff()
    }

    /**
     * Clears message as well, so a stale message is not shown while a new request runs.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            message = ""
        )
    }

    /**
     * Touches only isLoading and keeps message, dialog and success flags as the handlers set them;
     * doBuy passes it to the orchestrator both directly and wrapped in a lambda.
     */
    val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(
            isLoading = false,
        )
    }

    /**
     * Set true by a successful search and cleared only by hidePopupInformation.
     */
    var showPopupCar by mutableStateOf(false)
        private set

    /**
     * Like the other goto functions, it rewrites only step through update, so the quote data and
     * any message carry over between steps.
     */
    fun gotoSearch() : Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(
                    step = RegisterSoatStep.SOAT_REGISTER_SEARCH.value
                )
            }
        }
    }


    fun gotoVehicule() : Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(
                    step = RegisterSoatStep.SOAT_REGISTER_VEHICULE.value
                )
            }
        }
    }

    fun gotoTitular() : Job {

        return viewModelScope.launch {
            _uiState.update {
                it.copy(
                    step = RegisterSoatStep.SOAT_REGISTER_TITULAR.value
                )
            }
        }
    }

    /**
     * Sends the current quote to updateCliente, and successUpdateClienteSoat moves to the payment
     * step only when the reply carries data. With no quote data the update is skipped and only the
     * card list reloads.
     */
    fun gotoPayment() : Job {

        return viewModelScope.launch {
            uiState.value.data?.let { currentData ->

                soatUseCase
                    .updateCliente(currentData)
                    .catch { error ->
                        showError(error)
                    }
                    .collect { resourceResponse ->
                        successUpdateClienteSoat(resourceResponse)
                    }
            }

            // Starts only after updateCliente's flow has completed, whether it succeeded or
            // failed; the returned Job is not awaited, so the card load runs on its own coroutine.
            doListCards()
        }
    }


    /**
     * Sent as placa by search().
     */
    var placaSearch by mutableStateOf("")
        private set


    fun updatePlacaSearch(newValue : String){
        placaSearch = newValue
    }



    /**
     * Rebuilds the quote in three steps: copy the vehicle with the new plate, copy the data with
     * that vehicle, then publish it. If data or vehiculo is null, a step yields null and nothing
     * changes. The snapshot is read from uiState.value before update runs, and the whole quote
     * object is replaced. Every vehicle updater below follows this chain.
     */
    fun updatePlaca(newValue: String) {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(vehiclePlate = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateMotorSerie(newValue: String)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(serie = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateMotorNumber(newValue: String)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(engine = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    /**
     * Stored as text: a count of 5 is saved as passengers = "5".
     */
    fun updateAsientos(newValue: Int)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(passengers = newValue.toString())
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateTipo(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(tipo = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateClase(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(clase = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateMarca(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(marca = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateModelo(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(modelo = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    /**
     * Keeps only the item's id in yearManufacture, while tipo, clase, marca, modelo and uso store
     * the whole ItemModel.
     */
    fun updateYears(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(yearManufacture = newValue.id)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateTipoUso(newValue: ItemModel)
    {
        uiState.value.data?.vehiculo?.let { vehiculo ->
            vehiculo.copy(uso = newValue)
        }?.let { vehiculo ->
            uiState.value.data?.copy(vehiculo = vehiculo)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }


    /**
     * The search contact fields start empty here and are filled from the logged-in user in init.
     */
    var mailSearch by mutableStateOf("")
        private set

    var nroCelularSearch by mutableStateOf("")
        private set

    /**
     * Not filled in init, so it stays +51 until updatePhoneCountrySearch changes it.
     */
    var phoneCountrySearch by mutableStateOf("+51")
        private set

    var documentTypeSearch by mutableStateOf("")
        private set

    var documentNumberSearch by mutableStateOf("")
        private set

    /**
     * Sent by search() as year, month and day digits with no separators (eight characters); a null
     * date is sent as an empty string.
     */
    var fechaInicioSearch : LocalDate? by mutableStateOf(null)
        private set

    /**
     * Overwritten by each successful search with the quote customer's birthDate, so a date picked
     * before searching does not survive it.
     */
    var fechaNacimiento: LocalDate? by mutableStateOf(null)
        private set


    fun updateMailSearch(newValue : String){
        mailSearch = newValue
    }

    fun updateCelularSearch(newValue : String){
        nroCelularSearch = newValue
    }

    fun updatePhoneCountrySearch(newValue : String){
        phoneCountrySearch = newValue
    }

    fun updateDocumentTypeSearch(newValue : String){
        documentTypeSearch = newValue
    }

    fun updateDocumentNumberSearch(newValue : String){
        documentNumberSearch = newValue
    }

    fun updateFechaInicioSearch(selectedDate: LocalDate?){
        fechaInicioSearch = selectedDate
    }

    fun updateFechaNacimiento(selectedDate: LocalDate?){
        fechaNacimiento = selectedDate
    }

    /**
     * Also serves as the dismiss handler for every dialog built through onAction.
     */
    fun updateState(newShowDialog: Boolean) {

        Log.d("updateState", "newShowDialog:$newShowDialog")

        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog,
        )
    }

    /**
     * Turns loading on, which also clears the old message, then asks for a quote built from the
     * search fields on the IO dispatcher. Each emitted resource goes to successSearch, and thrown
     * errors go to showError.
     */
    fun search() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()


            soatUseCase
                .cotizarSoat(
                    documento = documentNumberSearch,
                    tipoDocumento = documentTypeSearch,
                    correo = mailSearch,
                    placa = placaSearch,
                    telefono = nroCelularSearch,
                    vigenciaInicio = fechaInicioSearch?.format(DateTimeFormatter.ofPattern("yyyyMMdd")).orEmpty()
                )
                .catch { error ->
                    showError(error)
                }
                .collect {
                    successSearch(it)
                }


        }

    }

    /**
     * Treats the error as an expired session when it is an HttpException with code 401 or its
     * message contains 401 or Unauthorized. Because && binds tighter than ||, a plain IOException
     * whose message reads "HTTP 401" also takes the logout path. Every other error is logged and
     * turned into a dialog.
     */
    internal val showError: (Throwable) -> Unit = { error ->

        if (error is HttpException && error.code() == 401
            || error.message?.contains("401") == true
            || error.message?.contains("Unauthorized") == true) {
            //Logout con Dialog
            sessionErrorManager.showLogoutDialog()
            // setPackage limits delivery of the end-session intent to receivers in this app's own
            // package.
            appContext.sendBroadcast(Intent().apply {
                action = "pe.jaltavex.portales.broadcast.endsesion"
                setPackage(appContext.packageName)
            })

            // Failure and dialog fields are cleared so that no error dialog stays open under the
            // logout dialog; the other 401 branches in this class apply the same reset.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = "",
            )
            loadingOff()
        }
        else {
            // The full stack trace is logged under the tag javaClass before the dialog is built.
            error.stackTraceToString().also {
                Log.e("javaClass", it)
            }

            // Two plate exceptions get their own title and message strings, and any other error
            // gets the generic message with the label09 title. The dialog action is a
            // ShowErrorAction built from this ViewModel and the error.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isFailure = true,
                showDialog = true,
                message = when (error) {
                    is PlateNotFoundException -> stringResource.getString(R.string.soat_new_search_label05_message)
                    is PlateUpdatedException -> stringResource.getString(R.string.soat_new_search_label08_message)
                    else -> stringResource.getString(R.string.apparka_error_general)
                },
                title = when (error) {
                    is PlateNotFoundException -> stringResource.getString(R.string.soat_new_search_label05_title)
                    is PlateUpdatedException -> stringResource.getString(R.string.soat_new_search_label08_title)
                    else -> stringResource.getString(R.string.soat_new_search_label09_title)
                },
                onAction = ShowErrorAction(this, error)
            )
            loadingOff()
        }
    }

    /**
     * Handles a single quote resource. Error results are checked for an expired session, Success
     * stores the quote and raises the vehicle popup, and any other resource type is marked as a
     * system failure. loadingOff runs in every branch.
     */
    internal val successSearch: (Resource<SoatCotizacionModel>) -> Unit = { result ->

        if (result is Resource.Error) {

            // Only the message text is checked here, because a Resource.Error carries no HTTP
            // code.
            if (result.message?.contains("401") == true || result.message?.contains("Unauthorized") == true) {
                //Logout con Dialog
                sessionErrorManager.showLogoutDialog()
                appContext.sendBroadcast(Intent().apply {
                    action = "pe.jaltavex.portales.broadcast.endsesion"
                    setPackage(appContext.packageName)
                })

                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = "",
                )
            }
            else {
                // Shows the server's message when there is one, or the generic error string, and
                // the dismiss action only hides the dialog.
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,

                    message = result.message ?: stringResource.getString(R.string.apparka_error_general),
                    onAction = {
                        updateState(false)
                    }
                )
            }
        }
        else if (result is Resource.Success) {


            // The popup flag is set before data is published; the birth date is copied into
            // fechaNacimiento so the customer form shows it.
            showPopupCar = true
            _uiState.value = uiState.value.copy(
                data = result.data
            )
            fechaNacimiento = result.data?.cliente?.birthDate?.toLocalDate()
        }
        else {
            // Reached for any Resource that is neither Error nor Success. It marks failure with
            // error_sistema but leaves showDialog unchanged.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = true,
                message = stringResource.getString(R.string.error_sistema),
                onAction = {
                    updateState(false)
                }
            )
        }

        loadingOff()
    }

    /**
     * Like every load...Success lambda here, it reads flows declared further down only when it is
     * called, which happens after construction, so their declaration order does not matter. An
     * Error result leaves the previous list in place, and Success requires non-null data because
     * of the !! operator.
     */
    internal val loadYearsSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiYearsState.value = uiYearsState.value.copy(
                data = result.data!!
            )
        }

    }

    /**
     * combine waits until both the vehicle types and the years have emitted, then runs both
     * handlers on every later emission from either flow, clearing loading each time. For example,
     * if years emits twice, the types handler runs again with its latest value.
     */
    fun loadDataVehicule() : Job {



        return viewModelScope.launch {
            loadingOn()

            soatUseCase.getTipoVehiculo()
                .combine(soatUseCase.getYears())
                { tipoList, yearsList ->
                    loadTipoVehiculoSuccess(tipoList)
                    loadYearsSuccess(yearsList)
                    loadingOff()
                }
                .catch {
                    // Any exception from either source or from the handlers ends the load with
                    // loading off and no dialog; the lists keep their previous values.
                    loadingOff()
                }
                .collect()
        }

    }

    /**
     * Takes the vehicle type id picked from uiTipoVehiculoState and fills
     * uiVehicleManufacturerState; exceptions only turn loading off.
     */
    fun loadVehicleManufacturers(vehicleTypeId: String) : Job {
        return viewModelScope.launch {
            loadingOn()

            soatUseCase
                .getVehicleManufacturers(vehicleTypeId)
                .catch {
                    loadingOff()
                }
                .collect { data -> loadVehicleManufacturersSuccess(data) }
        }
    }

    /**
     * Turns loading off before looking at the result, so an Error result still ends the spinner
     * even though it changes no list.
     */
    internal val loadModeloVehiculoSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->

        loadingOff()

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiModeloVehiculoState.value = uiModeloVehiculoState.value.copy(
                data = result.data!!
            )
        }

    }

    /**
     * Takes a manufacturer id and fills uiModeloVehiculoState through loadModeloVehiculoSuccess.
     */
    fun loadModeloVehiculo(manufacturerId: String) : Job {
        return viewModelScope.launch {
            loadingOn()

            soatUseCase
                .getModeloVehiculo(manufacturerId)
                .catch {
                    loadingOff()
                }
                .collect { data -> loadModeloVehiculoSuccess(data) }
        }
    }

    /**
     * Replaces the whole manufacturer model on Success; an Error result changes nothing apart from
     * the loading flag.
     */
    internal val loadVehicleManufacturersSuccess: (Resource<VehicleManufacturerModel>) -> Unit = { result ->
        loadingOff()

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiVehicleManufacturerState.value = uiVehicleManufacturerState.value.copy(
                data = result.data!!
            )

        }

    }

    /**
     * Works like loadDataVehicule: roads and departments are combined, so both handlers run once
     * each side has emitted and again on each later emission from either side.
     */
    fun loadDataTitular() : Job {


        return viewModelScope.launch {
            loadingOn()

            soatUseCase.getRoads()
                .combine(soatUseCase.getDepartments())
                { roadsList, departmentsList ->
                    loadRoadsSuccess(roadsList)
                    loadDepartmentsSuccess(departmentsList)
                    loadingOff()
                }
                .catch {
                    loadingOff()
                }
                .collect()
        }

    }

    /**
     * Provinces are fetched for one department id, and loadProvincesSuccess turns loading off when
     * the result arrives.
     */
    fun loadProvinces(departmentId : String) :Job {
        return viewModelScope.launch {
            loadingOn()

            soatUseCase
                .getProvinces(departmentId)
                .catch {
                    loadingOff()
                }
                .collect { provincesResource -> loadProvincesSuccess(provincesResource) }

        }
    }

    /**
     * Districts need both the department and the province id.
     */
    fun loadDistricts(departmentId: String, provinceId: String) : Job {
        return viewModelScope.launch {
            loadingOn()

            soatUseCase
                .getDistricts(departmentId, provinceId)
                .catch {
                    loadingOff()
                }
                .collect { districtsResource -> loadDistrictsSuccess(districtsResource) }
        }
    }

    /**
     * No loadingOff here, because loadDataVehicule clears loading after both combined handlers
     * have run.
     */
    internal val loadTipoVehiculoSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {

            _uiTipoVehiculoState.value = uiTipoVehiculoState.value.copy(
                data = result.data!!
            )

        }

    }

    /**
     * Each list state starts with an empty list, so a failed or not-yet-run load shows no options
     * instead of null.
     */
    private val _uiTipoVehiculoState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiTipoVehiculoState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiTipoVehiculoState.asStateFlow()

    private val _uiYearsState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiYearsState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiYearsState.asStateFlow()

    /**
     * Unlike the list states, this one starts with no data at all.
     */
    private val _uiVehicleManufacturerState: MutableStateFlow<MainViewState<VehicleManufacturerModel>> =
        MutableStateFlow(MainViewState())
    val uiVehicleManufacturerState: StateFlow<MainViewState<VehicleManufacturerModel>> =
        _uiVehicleManufacturerState.asStateFlow()

    private val _uiModeloVehiculoState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiModeloVehiculoState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiModeloVehiculoState.asStateFlow()

    private val _uiRoadsState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiRoadsState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiRoadsState.asStateFlow()

    private val _uiDepartmentsState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiDepartmentsState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiDepartmentsState.asStateFlow()

    private val _uiProvincesState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiProvincesState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiProvincesState.asStateFlow()

    private val _uiDistrictsState: MutableStateFlow<MainViewState<List<ItemModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiDistrictsState: StateFlow<MainViewState<List<ItemModel>>> =
        _uiDistrictsState.asStateFlow()

    /**
     * Kept apart from the quote: updateRoad writes only this field, while updateRoadTyoe,
     * updateRoadName and updateRoadNumber write into cliente.
     */
    var road by mutableStateOf("")
        private set

    fun updateRoad(newValue: String) {
        road = newValue
    }

    /**
     * Same null-safe copy chain as updatePlaca, applied to cliente; it does nothing while data or
     * cliente is null. The customer updaters below work the same way.
     */
    fun updateDepartmentId(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(department = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->

            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateProvinceId(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(province = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateDistrictId(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(district = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateGender(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(gender = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    internal val loadRoadsSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiRoadsState.value = uiRoadsState.value.copy(
                data = result.data!!
            )
        }

    }
    internal val loadDepartmentsSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiDepartmentsState.value = uiDepartmentsState.value.copy(
                data = result.data!!
            )
        }

    }
    /**
     * Turns loading off first, as loadDistrictsSuccess does, because loadProvinces starts loading
     * without a combine step that would clear it.
     */
    internal val loadProvincesSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->
        loadingOff()

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiProvincesState.value = uiProvincesState.value.copy(
                data = result.data!!
            )
        }

    }

    internal val loadDistrictsSuccess: (Resource<List<ItemModel>>) -> Unit = { result ->
        loadingOff()

        if (result is Resource.Error) {
        }
        else if (result is Resource.Success) {
            _uiDistrictsState.value = uiDistrictsState.value.copy(
                data = result.data!!
            )
        }

    }

    fun updateNombres(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(name = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateFatherLastName(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(fatherLastName = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateMotherLastName(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(motherLastName = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateDocumentNumber(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(documentNumber = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updatePhoneNumber(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(phoneNumber = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateRoadNumber(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(roadNumber = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateRoadName(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(roadName = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateRoadTyoe(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(roadType = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    fun updateDocumentType(newValue: String) {
        uiState.value.data?.cliente?.let { cliente ->
            cliente.copy(documentType = newValue)
        }?.let { cliente ->
            uiState.value.data?.copy(cliente = cliente)
        }?.let { data ->
            _uiState.update {
                it.copy(
                    data = data
                )
            }
        }
    }

    /**
     * Set to the default card after each card load and by the UI through updateToken; read by
     * buySoat, payWithSDK and getPaymentConfig.
     */
    var cardSelected : PaymentTokenModel? by mutableStateOf(null)
        private set

    fun updateToken(item : PaymentTokenModel?){
        cardSelected = item
    }

    fun hidePopupInformation() {
        showPopupCar = false
    }

    /**
     * Any non-null customer reply moves to the payment step. With no data, a 401 or Unauthorized
     * message starts the logout path; any other message, or the generic text, opens a dismissable
     * error dialog. Loading is turned off in every branch.
     */
    val successUpdateClienteSoat: (Resource<CustomerSoatModel>) -> Unit = { response ->
        if (null != response.data) {
            _uiState.update {
                it.copy(
                    step = RegisterSoatStep.SOAT_REGISTER_PAYMENT.value
                )
            }
        } else {
            // Checks the text on its own because this resource has no HTTP code.
            if (response.message.isNullOrEmpty().not()
                && (response.message?.contains("401") == true
                        || response.message?.contains("Unauthorized") == true)) {
                sessionErrorManager.showLogoutDialog()
                appContext.sendBroadcast(Intent().apply {
                    action = "pe.jaltavex.portales.broadcast.endsesion"
                    setPackage(appContext.packageName)
                })

                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = "",
                )
            }
            else {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = response.message ?: stringResource.getString(R.string.apparka_error_general),
                    onAction = {
                        updateState(false)
                    }
                )
            }
        }
        loadingOff()
    }

    /**
     * A null response gives null; otherwise it is converted with the shared extension, which is
     * given this ViewModel's string provider.
     */
    fun selrinixPaymentUiArgs(response: ResponseModel?): SelrinixSdkPaymentUiArgs? {
        return response?.toSelrinixSdkPaymentUiArgs(stringResource)
    }

    /**
     * Starts with an empty order number, which is the value a purchase sends if getOrderNumber()
     * has not delivered one.
     */
    private val _getOrderNumber: MutableStateFlow<MainViewState<String>> = MutableStateFlow(MainViewState(data = ""))
    val getOrderNumber: StateFlow<MainViewState<String>> = _getOrderNumber.asStateFlow()

    /**
     * This function shares its name with the StateFlow above; inside the class,
     * getOrderNumber.value refers to the flow. Exceptions only turn loading off and leave the
     * stored number unchanged.
     */
    fun getOrderNumber() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadingOn()
            operationUseCase
                .getOrderNumber("SOAT")
                .catch { error ->
                    loadingOff()

                }
                .collect {
                    getOrderNumberOK(it)
                }
        }
    }

    /**
     * A received number is stored with isSuccess set and leaves the main loading flag on; only a
     * null number turns loading off here.
     */
    internal val getOrderNumberOK : (Resource<String>) -> Unit = {
        it.data?.let { orderNumber ->
            _getOrderNumber.value = getOrderNumber.value.copy(
                data = orderNumber,
                isSuccess = true,
            )
        } ?: loadingOff()
    }

    /**
     * Passes everything to the orchestrator positionally: the pay lock's acquire and release
     * references, a check that quote data exists, the loading lambdas, showError,
     * showGatewayUserFacingError and a reader of uiState's success flag. Two purchase lambdas
     * follow. The first keeps the caller's dialog flags, and the second always suppresses the
     * error dialog and passes no user-facing message.
     */
    fun doBuy(sdkResponse: String?, suppressErrorDialog: Boolean = false, userFacingErrorMessage: String? = null) {
        selrinixSdkPaymentOrchestrator.enqueueSdkBackedPayment(
            "SOAT",
            sdkResponse,
            suppressErrorDialog,
            userFacingErrorMessage,
            selrinixSdkPayLock::tryAcquirePayLock,
            selrinixSdkPayLock::releasePayLock,
            { uiState.value.data != null },
            { loadingOff() },
            { },
            loadingOn,
            loadingOff,
            { },
            showError,
            { message: String -> showGatewayUserFacingError(message) },
            { uiState.value.isSuccess },
            { json ->
                runSoatBuyWithSdkJson(json, suppressErrorDialog, userFacingErrorMessage)
            },
            { json ->
                runSoatBuyWithSdkJson(json, suppressErrorDialog = true, userFacingErrorMessage = null)
            },
        )
    }

    /**
     * Copies the quote with the SDK JSON and the stored order number and collects buySoat with the
     * session user, device id and selected card; a null card is passed through as it is. How a
     * failure is shown depends on the two flags.
     */
    private suspend fun runSoatBuyWithSdkJson(
        sdkJson: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
    ) {
        // With no quote data nothing is bought. copy always returns a value, so the inner let runs
        // whenever data exists.
        uiState.value.data?.let { currentData ->

            currentData.copy(
                sdkResponse = sdkJson,
                orderNumber = getOrderNumber.value.data,
            )?.let { data ->

                soatUseCase
                    .buySoat(data, currentUser, deviceId, cardSelected)
                    .catch { err ->
                        if (suppressErrorDialog) {
                            // In suppressed mode the failure clears all dialog and status fields,
                            // so nothing appears on screen.
                            _uiState.value = uiState.value.copy(
                                isLoading = false,
                                isSuccess = false,
                                isFailure = false,
                                showDialog = false,
                                message = "",
                            )
                            loadingOff()
                        } else if (userFacingErrorMessage != null) {
                            // With a user-facing message set, a thrown error is only logged here;
                            // that message itself is not shown by this function.
                            Log.w("SelrinixSDK_Result", "SOAT error al notificar a la API: ${err.message}", err)
                            loadingOff()
                        } else {
                            // With neither flag set, the exception takes the normal showError
                            // path, including the 401 logout.
                            showError(err)
                        }
                    }
                    .collect { resourceResponse ->
                        applySoatPurchaseResource(
                            resourceResponse,
                            suppressErrorDialog,
                            userFacingErrorMessage,
                        )
                    }
            }
        }
    }

    /**
     * Applies one purchase result. Any non-null data counts as a completed purchase; otherwise it
     * picks the logout, silent, log-only or dialog branch, in that order of priority, and always
     * turns loading off at the end.
     */
    private fun applySoatPurchaseResource(
        resourceResponse: Resource<PurchaseSoatTransactionModel>,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
    ) {
        if (resourceResponse.data != null) {
            // A completed purchase reuses the error-dialog fields to show the success text, with
            // showDialog set to true. Dismissing it clears placaSearch so the next search
            // starts from an empty plate.
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = stringResource.getString(R.string.soat_new_payment_label07),
                onAction = {
                    placaSearch = ""
                    updateState(false)
                },
            )
        } else {
            // The 401 check comes before the suppress flag, so an expired session logs the user
            // out even when the dialog was meant to stay hidden.
            if (resourceResponse.message.isNullOrEmpty().not()
                && (resourceResponse.message?.contains("401") == true
                        || resourceResponse.message?.contains("Unauthorized") == true)) {
                sessionErrorManager.showLogoutDialog()
                appContext.sendBroadcast(Intent().apply {
                    action = "pe.jaltavex.portales.broadcast.endsesion"
                    setPackage(appContext.packageName)
                })

                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    isFailure = false,
                    showDialog = false,
                    message = "",
                )
            } else {
                // Suppressed mode resets status and dialog fields just as the suppressed catch
                // branch in runSoatBuyWithSdkJson does.
                if (suppressErrorDialog) {
                    _uiState.value = uiState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        isFailure = false,
                        showDialog = false,
                        message = "",
                    )
                } else if (userFacingErrorMessage != null) {
                    // Log-only branch: the UI state keeps its current values apart from the
                    // loadingOff call below.
                    Log.w(
                        "SelrinixSDK_Result",
                        "SOAT compra sin éxito pasarela Selrinix: ${resourceResponse.message}",
                    )
                } else {
                    // Shows the server's message or the generic error, and dismissing only hides
                    // the dialog.
                    _uiState.value = uiState.value.copy(
                        isSuccess = false,
                        isFailure = true,
                        showDialog = true,
                        message = resourceResponse.message
                            ?: stringResource.getString(R.string.apparka_error_general),
                        onAction = {
                            updateState(false)
                        },
                    )
                }
            }
        }

        // Runs for every branch, including success, so the success dialog appears without a
        // spinner.
        loadingOff()
    }

    /**
     * True only while a payment-settings request is running; left internal alongside the other
     * state the handlers write.
     */
    internal val _isLoadingWeb20Settings = MutableStateFlow(false)
    val isLoadingWeb20Settings: StateFlow<Boolean> = _isLoadingWeb20Settings.asStateFlow()

    /**
     * The declared return type is Unit? because let yields null when data is null; in that case
     * nothing is saved.
     */
    internal val successWeb20Settings: (Resource<Web20ConfigModel>) -> Unit? = { response ->
        response.data?.let {
            sessionManager.savePaymentSettings(it)
        }
    }

    /**
     * Runs on the IO dispatcher; the flag is cleared after each emitted resource and also on an
     * exception, so it cannot stay true once the flow ends.
     */
    fun doGetWeb20Settings() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Sin usuario en sesión no se consultan los ajustes de pago
            sessionManager.fetchCurrentUserOrNull()?.let {
                _isLoadingWeb20Settings.value = true
                productsUseCase
                    .getPaymentSettings()
                    .catch { error ->
                        _isLoadingWeb20Settings.value = false

                    }
                    .collect {
                        successWeb20Settings(it)
                        _isLoadingWeb20Settings.value = false
                    }
            }
        }
    }

    /**
     * True only when a card is selected, its provider is IZIPAYV2 and the quote total is at least
     * settings.limit. For example, a total of 150.0 with a limit of 100.0 gives true, while 80.0
     * gives false; with no quote data the total counts as 0.0.
     */
    fun payWithSDK() : Boolean {

        val settings = sessionManager.fetchPaymentSettings()
        val data = uiState.value.data
        val card =  cardSelected

        if (null != card && card.provider == CardTokenProvider.IZIPAYV2) {

            if ((data?.totalPrice ?: 0.0) >= settings.limit) {
                return true
            }
        }

        return false
    }


    /**
     * Returns null when no card is selected; otherwise it builds a PAY_TOKEN request for the given
     * order number using the fresh session user, the stored payment settings, the quote total (or
     * 0.0) and the card token (or an empty string).
     */
    fun getPaymentConfig(orderNumber: String) : ConfigRequest? {

        val user = sessionManager.fetchCurrentUser()
        val settings = sessionManager.fetchPaymentSettings()
        val data = uiState.value.data

        return if (null != cardSelected) {
            selrinixManager.congigRequest(
                config = settings,
                action = SelrinixSDKActionType.PAY_TOKEN,
                orderNumber = orderNumber,
                amount = data?.totalPrice ?: 0.0,
                user = user,
                token = cardSelected?.token ?: ""
            )
        }
        else {
            null
        }
    }

    /**
     * Runs after every property initializer above, so it overwrites their empty defaults with the
     * user's name, email, phone and document data.
     */
    init {
        nameUser = currentUser.name ?: ""
        mailSearch = currentUser.email
        nroCelularSearch = currentUser.phone
        documentNumberSearch = currentUser.documentNumber
        documentTypeSearch = currentUser.documentType
    }

    /**
     * Shows the given text in the same dismissable error dialog that other failures use, with
     * loading turned off first.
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
}
