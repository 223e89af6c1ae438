/*
 * Runs the EnUna eventual parking screen: ticketless tickets, the user's vehicle plates, parking
 * lots, contract eligibility and the payment card. Startup loads the help flag and the ticketless
 * tickets, and the ticket count picks the step. With no tickets it switches to plate management
 * and loads vehicles and contracts. Plate edits change the shared placasList, and savePlateList
 * sends a copy of the current uiState data carrying that list. Every request toggles the same
 * isLoading flag in _uiState through loadingOn and loadingOff, and failures go through showError.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.application.usescases.CardTokenUseCase
import pe.jaltavex.portales.application.usescases.EnUnaAbonadoUseCase
import pe.jaltavex.portales.application.usescases.EnUnaEventualUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualStatusModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicket
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicketless
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel
import pe.jaltavex.portales.features.enuna.model.eventual.ParkingModel
import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class EnUnaEventualViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val eventualUseCase: EnUnaEventualUseCase,
    private val abonadoUseCase: EnUnaAbonadoUseCase,
    private val cardTokenUseCase: CardTokenUseCase,
    private val stringResource: StringResourceProvider
) : ViewModel() {

    /**
     * Read once at construction; getContratos and the card methods later use its documentType,
     * documentNumber and portalespassId from this snapshot.
     */
    val currentUser = sessionManager.fetchCurrentUser()

    private val _listStateCards: MutableStateFlow<MainViewState<List<PaymentTokenModel>>> = MutableStateFlow(
        MainViewState(
            data = emptyList()
        )
    )
    val listStateCards = _listStateCards.asStateFlow()

    /**
     * Parking entry with id 0 whose label comes from a string resource rather than from the
     * server.
     */
    val PARKING_SIN_ASINGAR = EnUnaParkingModel(
        id = 0,
        playa = stringResource.getString(R.string.enuna_abonado_label06_04),
        ""
    )

    private val _uiStateContrato = MutableStateFlow(
        MainViewState<ContratoAbonado>(
            data = null
        )
    )

    val uiStateContrato = _uiStateContrato.asStateFlow()

    /**
     * Held as Compose state so isEligible recomputes whenever successGetContratos assigns it.
     */
    private var contratoData by mutableStateOf<ContratoAbonado?>(null)

    /**
     * True unless some estacion has estadoEnUna false: firstOrNull returns the first false one,
     * whose flag is false, and a null contract, null estaciones or no match falls through to true.
     * For example, flags [true, false] give false, and an empty list gives true.
     */
    val isEligible = derivedStateOf {
        val orNullData = contratoData
        val orNullEstaciones = orNullData?.estaciones
        val contratoAbonado = orNullEstaciones?.
            firstOrNull {
                !it.estadoEnUna
            }?.
            estadoEnUna ?: true
        contratoAbonado
    }

    /**
     * Set through updateToken; save reads its cartTokenType to decide which formaPagoId is
     * written.
     */
    var cardSelected by mutableStateOf<PaymentTokenModel?>(null)
        private set

    fun updateToken(item: PaymentTokenModel?) {
        cardSelected = item
    }

    private val _uiPlayasState = MutableStateFlow(
        MainViewState<List<EnUnaParkingModel>>(
            data = listOf()
        )
    )

    val uiPlayasState = _uiPlayasState.asStateFlow()

    /**
     * Starts at the welcome step with no data; step holds the Int value of an EnUnaStep, not the
     * enum itself.
     */
    private val _uiState: MutableStateFlow<MainViewState<EnUnaEventualModel>> =
        MutableStateFlow(MainViewState(
            step = EnUnaStep.STEP0_WELCOME.value,
            data = null
        ))

    val uiState: StateFlow<MainViewState<EnUnaEventualModel>> = _uiState.asStateFlow()

    /**
     * Reassigned by successEnUnaEventual; other edits mutate it in place, so _placasListFlow keeps
     * the same instance and observers see changes through the snapshot list rather than through a
     * new flow value.
     */
    private var placasList = mutableStateListOf<PlacaModel>()

    private val _placasListFlow = MutableStateFlow(placasList)

    val placasListFlow: StateFlow<List<PlacaModel>> = _placasListFlow.asStateFlow()

    private val _ticketlessListlow = MutableStateFlow(
        emptyList<EnUnaEventualTicket>().toMutableStateList()
    )

    val ticketlessListFlow: StateFlow<List<EnUnaEventualTicket>> = _ticketlessListlow.asStateFlow()

    val userId: Int = sessionManager.fetchCurrentUser().id

    /**
     * Holds the ticket shown on the single-ticket step, and is null on the list step.
     */
    val ticketSelected: MutableStateFlow<EnUnaEventualTicket?> = MutableStateFlow(null)

    val enUnaHelpShow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    enum class EnUnaStep(val value: Int) {
        STEP0_WELCOME(0),
        STEP1_PLATES(1),
        STEP2_TICKET_LIST(2),
        STEP3_TICKET_SINGLE(3);
        companion object {
            /**
             * first with a predicate throws NoSuchElementException for any value outside 0..3.
             */
            fun fromInt(value: Int): EnUnaStep = values().first { it.value == value }
        }
    }

    private fun getEnUnaHelp() = viewModelScope.launch(Dispatchers.IO) {
        val show = sessionManager.fetchEnUnaHelp()
        enUnaHelpShow.value = show
    }


    /**
     * Besides setting isLoading, it also hides any open dialog and clears its message, so an
     * earlier error is dismissed when a new request starts.
     */
    private val loadingOn: () -> Unit = {
        _uiState.update { state -> state.copy(
            isLoading = true,
            showDialog = false,
            message = ""
        ) }
    }

    private val loadingOff: () -> Unit = {
        _uiState.update { state -> state.copy(
            isLoading = false
        ) }
    }

    /**
     * Loads the vehicle data for userId; a thrown error goes to showError, and each emitted
     * Resource goes to successEnUnaEventual.
     */
    private fun getVehiculos() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        eventualUseCase.getEnUnaEventual(
            userId = userId
        )
        .catch {
            showError(it)
        }
        .collect {
            successEnUnaEventual(it)
        }
    }

    private fun getTicketLess() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        eventualUseCase.getTicketLess(
            userId = userId
        )
            .catch {
                showError(it)
            }
            .collect {
                successTicketless(it)
            }
    }

    /**
     * An auth failure clears loading and the dialog without a message. It is detected as
     * HttpException 401, or as a message containing "401" or "Unauthorized". Any other error opens
     * a failure dialog with the error message or a generic string, and its action only closes the
     * dialog.
     */
    private val showError: (Throwable) -> Unit = { it ->
        val errorMessage = it.message
        if (
            it is HttpException && it.code() == 401 ||
            errorMessage?.contains("401") == true ||
            errorMessage?.contains("Unauthorized") == true
        ) {
            _uiState.update { state -> state.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = ""
            ) }
            loadingOff()
        } else {
            it.printStackTrace()
            _uiState.update { state -> state.copy(
                isLoading = false,
                showDialog = true,
                isFailure = true,
                message = it.message ?: stringResource.getString(R.string.apparka_error_general),
                onAction = {
                    updateState(false)
                }
            ) }
            loadingOff()
        }
    }

    /**
     * A Resource with null data is turned into an error with its message or a fallback text.
     */
    private val successEnUnaEventual: (Resource<EnUnaEventualModel>) -> Unit = {
        val data = it.data
        if (data == null) {
            showError(Throwable(it.message ?: "No se pudieron obtener los datos de vehículos"))
        } else {
            _uiState.update { state -> state.copy(
                isSuccess = true,
                data = data
            ) }
            // Replaces the list instance, so edits made before this reload are dropped in favour
            // of the server's plates.
            placasList = data.placas.toMutableStateList()
            // formaPagoId 1 is the value save writes when the chosen card has
            // CartTokenType.APPARKA, so the wallet card is preselected here, with portalespassId
            // as its token.
            if (data.formaPagoId == 1) {
                updateToken(
                    cardTokenUseCase.APPARKA_CARD.copy(
                        token = currentUser.portalespassId
                    )
                )
            }
            // Must follow the reassignment above so the flow exposes the new list rather than the
            // old one.
            _placasListFlow.value = placasList
            loadingOff()
        }
    }

    /**
     * A missing ticketless list is stored as an empty list, so it takes the no-ticket branch.
     */
    private val successTicketless: (Resource<EnUnaEventualTicketless>) -> Unit = {
        val tickets = it.data?.ticketless
        _ticketlessListlow.value = tickets?.toMutableStateList() ?: emptyList<EnUnaEventualTicket>().toMutableStateList()
        loadingOff()
        // Automatically switch step based on tickets
        if (tickets != null && tickets.isNotEmpty()) {
            // For example, three tickets give step 2 with no ticket selected, and one ticket gives
            // step 3 with that ticket selected.
            _uiState.value = uiState.value.copy(
                step = if (tickets.size > 1) {
                    EnUnaStep.STEP2_TICKET_LIST.value
                } else {
                    EnUnaStep.STEP3_TICKET_SINGLE.value
                }
            )
            ticketSelected.value = if (tickets.size == 1) {
                tickets[0]
            } else {
                null
            }
        } else {
            // With no tickets the screen moves to plate management and starts the vehicle and
            // contract loads together. Both share the isLoading flag, so whichever finishes first
            // clears it.
            _uiState.value = uiState.value.copy(
                step = EnUnaStep.STEP1_PLATES.value
            )
            getVehiculos()
            getContratos()
        }
    }

    /**
     * -1 means no plate is selected. The setActive methods and successGetPlayas check for it and
     * ignore any index at or beyond placasList.size.
     */
    var indexSelected by mutableStateOf(-1)
        private set

    /**
     * Passed to savePlateList and on to savePlateListSuccess, which handles ACTION_SAVE and
     * ACTION_DELETE the same way.
     */
    val ACTION_SAVE = 0

    val ACTION_DELETE = 1

    fun updateSelectedItem(newValue: Int) {
        indexSelected = newValue
    }

    /**
     * Only updates the local list: the element is replaced with a copy so the snapshot list
     * notifies observers, and nothing is sent to the server.
     */
    fun setActive(value: Boolean) {
        if (indexSelected == -1) {
            return
        }
        if (indexSelected < placasList.size) {
            val placaModel = placasList[indexSelected]
            placasList[indexSelected] = placaModel.copy(
                isActive = value
            )
        }
        // No disparar nada después de setActive
    }

    /**
     * The parking is cleared and the flag set only when parking is null. The list is saved
     * whenever the index is valid, either way.
     */
    fun setActiveException(value: Boolean, parking: EnUnaParkingModel?) {
        if (indexSelected == -1) {
            return
        }
        if (indexSelected < placasList.size) {
            val placaModel = placasList[indexSelected]
            if (parking == null) {
                placasList[indexSelected] = placaModel.copy(
                    isActive = value,
                    parking = null
                )
            }
            savePlateList(ACTION_DELETE)
        }
    }

    /**
     * Stores the selected parkings on the plate object by direct assignment instead of a copy,
     * then saves. For example, parkings 4 and 7 with only 7 selected leave parking =
     * [ParkingModel(7, playa)].
     */
    fun setActiveExceptionV2(parkings: List<EnUnaParkingModel>) {
        if (indexSelected == -1) {
            return
        }
        if (indexSelected < placasList.size) {
            val parkingSelected = parkings.filter { it.isSelected }
            val placaModel = placasList[indexSelected]
            placaModel.parking = parkingSelected.map {
                ParkingModel(it.id, it.playa)
            }
            savePlateList(ACTION_DELETE)
        }
    }

    /**
     * Removes by equality, then sends the whole remaining list.
     */
    fun deleteItem(item: PlacaModel) {
        placasList.remove(item)
        savePlateList(ACTION_DELETE)
    }

    fun save() {
        // The picked card is the forma de pago saved: 1 for the wallet, TARJETA for a card.
        uiState.value.data?.formaPagoId =
            if (cardSelected?.cartTokenType == CartTokenType.APPARKA) 1 else FormaPagoType.TARJETA.value
        savePlateList(ACTION_DELETE)
    }


    /**
     * Caps the list at three plates: with 2 plates it returns true, and with 3 it shows the limit
     * dialog and returns false.
     */
    fun allowPlate(): Boolean {
        return if (placasList.size >= 3) {
            _uiState.value = uiState.value.copy(
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = stringResource.getString(R.string.enuna_ticketless_label09),
                onAction = {
                    updateState(false)
                }
            )
            false
        } else true
    }

    /**
     * Duplicates are matched ignoring case, so "abc123" blocks "ABC123". A new plate starts with
     * id 0, inactive and without parking, and is saved at once.
     */
    fun addPlate(newPlaca: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val found = placasList.find { it.placa.equals(newPlaca, true) }
            if (found == null) {
                val item =  PlacaModel(0, newPlaca, false, null)
                placasList.add(item)
                savePlateList(ACTION_SAVE)
            } else {
                _uiState.value = uiState.value.copy(
                    isSuccess = false,
                    isFailure = true,
                    showDialog = true,
                    message = stringResource.getString(R.string.enuna_ticketless_label08),
                    onAction = {
                    }
                )
            }
        }
    }

    /**
     * Opens one ticket by selecting it and moving to the single-ticket step.
     */
    fun gotoTicketDetails(item: EnUnaEventualTicket) {
        ticketSelected.value = item
        _uiState.value = uiState.value.copy(
            step = EnUnaStep.STEP3_TICKET_SINGLE.value
        )
    }

    /**
     * Clears the selection so the list step shows no ticket as chosen.
     */
    fun gotoListTicketless() {
        ticketSelected.value = null
        _uiState.value = uiState.value.copy(
            step = EnUnaStep.STEP2_TICKET_LIST.value
        )
    }

    /**
     * Needs uiState data loaded by successEnUnaEventual. Without it the method reports an error
     * and stops, and with it the method sends a shallow copy of that data carrying the current
     * placasList.
     */
    private fun savePlateList(action: Int) = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        val data = uiState.value.data
        if (data == null) {
            showError(Throwable("Datos no disponibles para guardar placas"))
            loadingOff()
            return@launch
        }
        val body = data.copy(
            placas = placasList
        )
        eventualUseCase.saveVehicleList(
            request = body
        ).catch {
            showError(it)
            loadingOff()
        }.collect {
            savePlateListSuccess(action, it)
            loadingOff()
        }
    }

    /**
     * Only an invalid response reacts. Its dialog action closes the dialog and calls getVehiculos,
     * which reloads placasList from the server and so discards the local edit that was rejected.
     */
    private val savePlateListSuccess: (Int, Resource<EnUnaEventualStatusModel>) -> Unit = { action, it ->
        if (!it.isValid()) {
            _uiState.value = uiState.value.copy(
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = it.message ?: stringResource.getString(R.string.apparka_error_general),
                onAction = {
                    updateState(false)
                    getVehiculos()
                }
            )
        }
        loadingOff()
    }

    /**
     * Used as the dialog action elsewhere to close the dialog without touching the other fields.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:$newShowDialog")
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }

    /**
     * Set by both successGetContratos and successGetPlayas once their data arrives, even when that
     * data is null.
     */
    var isLoadContratos by mutableStateOf(false)
        private set

    /**
     * Queries contracts by the user's document type and number; the result feeds isEligible and
     * uiStateContrato.
     */
    fun getContratos() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        val documentType = currentUser.documentType
        val documentNumber = currentUser.documentNumber
        abonadoUseCase.getEnUnaEventual(
            tipoDocumento = documentType,
            nroDocumento = documentNumber
        )
            .catch {
                showError(it)
            }
            .collect {
                successGetContratos(it)
            }
    }

    /**
     * contratoData is assigned even when null, which makes isEligible true. isSuccess is true in
     * both branches, and only data differs.
     */
    private val successGetContratos: (Resource<ContratoAbonado>) -> Unit = {
        isLoadContratos = true
        contratoData = it.data
        if (it.data != null) {
            _uiStateContrato.value = uiStateContrato.value.copy(
                isSuccess = true,
                data = it.data
            )
        } else {
            _uiStateContrato.value = uiStateContrato.value.copy(
                isSuccess = true,
                data = null
            )
        }
        loadingOff()
    }

    fun getPlayas() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        eventualUseCase.getPlayas(
        )
            .catch {
                showError(it)
            }
            .collect {
                successGetPlayas(it)
            }
    }

    /**
     * Clears every lot's isSelected, then marks those whose id appears in the selected plate's
     * parking. For example, plate parking ids [2, 5] against lots 1 to 5 mark lots 2 and 5. A null
     * list leaves an empty, unsuccessful state.
     */
    private val successGetPlayas: (Resource<List<EnUnaParkingModel>>) -> Unit = {
        isLoadContratos = true
        val data = it.data
        data?.forEach { it -> it.isSelected = false }
        if (data != null) {
            if (indexSelected != -1) {
                if (indexSelected < placasList.size) {
                    val placaModel = placasList[indexSelected]
                    placaModel.parking?.forEach {
                        val itemId: Int = it.id
                        val targetList = data.find { it.id == itemId }
                        if (targetList != null) {
                            targetList.isSelected = true
                        }
                    }
                }
            }
            _uiPlayasState.value = uiPlayasState.value.copy(
                isSuccess = true,
                data = data
            )
        } else {
            _uiPlayasState.value = uiPlayasState.value.copy(
                isSuccess = false,
                data = listOf()
            )
        }
        loadingOff()
    }

    /**
     * Tracks its own loading flags in _listStateCards. A failure marks that state failed and also
     * goes through showError, which updates _uiState.
     */
    fun doListCards() = viewModelScope.launch(Dispatchers.IO) {
        _listStateCards.value = listStateCards.value.copy(
            isLoading = true,
            isSuccess = false,
            isFailure = false
        )
        cardTokenUseCase.getPaymentsToken(
            typeToken = "EnUna",
        )
            .catch {
                _listStateCards.value = listStateCards.value.copy(
                    isLoading = false,
                    isFailure = true
                )
                showError(it)
            }
            .collect {
                successListCards(it)
            }
    }

    /**
     * addApparkaCard merges the wallet card into the fetched cards. The card flagged isDefult is
     * then selected, or null if there is none.
     */
    private val successListCards: (Resource<List<PaymentTokenModel>>) -> Unit = {
        val resultList = cardTokenUseCase.addApparkaCard(
            cardNumber = currentUser.portalespassId,
            cards = it.data
        )
        _listStateCards.value = listStateCards.value.copy(
            isLoading = false,
            isSuccess = true,
            data = resultList
        )
        val getDefault = resultList.find { it.isDefult }
        updateToken(getDefault)
        _uiState.value.data?.let {
            // Runs after the default card is chosen, so a saved formaPagoId of 1 overrides it with
            // the wallet card.
            if (it.formaPagoId == 1) {
                updateToken(
                    cardTokenUseCase.APPARKA_CARD.copy(
                        token = currentUser.portalespassId
                    )
                )
            }
        }
        loadingOff()
    }

    /**
     * getTicketLess decides the first real step, and only its no-ticket branch triggers the
     * vehicle and contract loads.
     */
    init {
        getEnUnaHelp()
        getTicketLess()
    }
}
