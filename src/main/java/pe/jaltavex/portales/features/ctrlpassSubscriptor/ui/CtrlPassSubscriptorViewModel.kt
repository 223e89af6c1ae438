/*
 * Drives a two-step contract screen: step 1 lists the current user's contracts, and step 2 lists
 * the subscribers of a chosen contract and lets each one be toggled. Two StateFlows carry the
 * state: one for the list screen and one for the detail data. Loading, error and dialog flags live
 * only on the list-screen state, even during detail loads. The usual call order is loadContratos,
 * then setToken with a contract, then gotoDetails, which runs loadDetail. After that, update
 * toggles one subscriber and sends it through updateContrato.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pe.jaltavex.portales.application.usescases.CtrlPassSubscriptorUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

import retrofit2.HttpException

@HiltViewModel
class CtrlPassSubscriptorViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val ctrlPassSubscriptorUseCase: CtrlPassSubscriptorUseCase,
    @Named("device_id") private val deviceId: String,

    ) : ViewModel() {
    /**
     * Starts on STEP_1 with no data, so the screen opens on the contract list.
     */
    private val _uiState =
        MutableStateFlow(
            MainViewState<CtrlPassContratoModel>(
                step = CtrlPassSubscriptorStep.STEP_1.value,
                data = null
            )
        )
    val uiState: StateFlow<MainViewState<CtrlPassContratoModel>> = _uiState.asStateFlow()
    /**
     * Only data and the success and failure flags are written here; loading indicators and error
     * dialogs for detail loads go to _uiState instead.
     */
    private val _uiDetailState =
        MutableStateFlow(
            MainViewState<CtrlPassContratoAbonadoModel>(
                data = null
            )
        )
    val uiDetailState: StateFlow<MainViewState<CtrlPassContratoAbonadoModel>> = _uiDetailState.asStateFlow()

    /**
     * Backed by Compose state so the UI recomposes on selection; it changes only through setToken.
     */
    var contratoSelected: CtrlPassContratoItemModel? by mutableStateOf(null)
        private set

    /**
     * Clears the message so an earlier error text does not stay on screen during a new request.
     */
    private val loadingOn: () -> Unit = {
        _uiState.update { it.copy(
            isLoading = true,
            message = "",
        ) }
    }

    val loadingOff: () -> Unit = {
        _uiState.update { it.copy(
            isLoading = false,
        ) }
    }
    private val success: (response: Resource<CtrlPassContratoModel>) -> Unit = { response ->
        loadingOff()

        _uiState.value = uiState.value.copy(
            isSuccess = true,
            isFailure = false,
            showDialog = false,
            data = response.data
        )


    }
    private val successDetail: (response: Resource<CtrlPassContratoAbonadoModel>) -> Unit =
        { response ->
            loadingOff()
            _uiDetailState.value = uiDetailState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = false,
                data = response.data
            )
        }
    /**
     * A 401 is detected three ways: an HttpException with code 401, or a message containing "401"
     * or "Unauthorized". For example, the message "HTTP 401 Unauthorized" matches both text
     * checks. In that case the flags are cleared and no dialog is shown.
     */
    private val showError: (error: Throwable) -> Unit = { error ->
        val is401a = error is HttpException && error.code() == 401
        val is401b = error.message?.contains("401") == true
        val is401c = error.message?.contains("Unauthorized") == true
        val is401 = is401a || is401b || is401c

        if (is401) {
            _uiState.update { it.copy(
                isLoading = false,
                isFailure = false,
                showDialog = false,
                message = "",
            ) }
        } else {
            Log.d("javaClass", "showError")
            // Other errors open the dialog with the error's message, or an empty string when the
            // message is null; onAction hides the dialog again.
            _uiState.update { it.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = error.message
                    ?: "",
                onAction = { updateState(false) }
            ) }
        }
        loadingOff()
    }
    /**
     * showDialog is true here so the result message appears in the dialog; onAction closes it
     * by setting showDialog back to false.
     */
    private val successUpdateContrato: (response: Resource<CtrlPassContratoAbonadoItemModel>) -> Unit =
        { response ->
            loadingOff()
            _uiState.update { it.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = response.data?.message ?: "",
                onAction = { updateState(false) }
            ) }


        }

    /**
     * Runs on the IO dispatcher with the user from sessionManager; every emission from the flow
     * replaces the list data.
     */
    fun loadContratos(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            loadingOn()

            ctrlPassSubscriptorUseCase.getContratos(sessionManager.fetchCurrentUser())
                .catch {
                    showError(it)
                }
                .collect {
                    success(it)
                }
        }

    fun loadDetail(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // With no contract selected, the use case is not called and an error dialog is shown
            // instead.
            contratoSelected?.let {
                loadingOn()
                ctrlPassSubscriptorUseCase.getAbonados(it)
                    .catch {
                        showError(it)
                    }
                    .collect {
                        successDetail(it)
                    }
            } ?: run {
                showError(Exception("No se ha seleccionado un contrato"))
            }
        }

    /**
     * Must be called before gotoDetails, or loadDetail reports the no-selection error.
     */
    fun setToken(item: CtrlPassContratoItemModel?) {
        contratoSelected = item
    }

    fun gotoDetails(): Job =
        viewModelScope.launch {
            // The step changes first, so the detail screen appears before its data arrives;
            // loadDetail starts its own job and is not awaited.
            _uiState.value = uiState.value.copy(
                step = CtrlPassSubscriptorStep.STEP_2.value
            )
            loadDetail()
        }

    fun gotoList(): Job =
        viewModelScope.launch {
            _uiState.value = uiState.value.copy(
                step = CtrlPassSubscriptorStep.STEP_1.value
            )
        }

    /**
     * Used as the dialogs' onAction with false to dismiss them.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:${newShowDialog}")
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }

    /**
     * indexToUpdate must be a valid position in abonados, or the indexing throws; with no detail
     * data the call does nothing.
     */
    fun update(indexToUpdate: Int, selected: Boolean) {
        if (_uiDetailState.value.data == null) {
            return
        }

        val current = uiDetailState.value.data!!.abonados
        Log.i("HomeViewModel1", "init111 ${uiDetailState.value.data!!.abonados[indexToUpdate].isSelect}")
        // Writes into the existing list in place, which requires abonados to be a mutable list.
        current[indexToUpdate] =
            uiDetailState.value.data!!.abonados[indexToUpdate].copy(isSelect = selected)

        // Reads the item back after the write, so the request carries the new isSelect value.
        updateContrato(uiDetailState.value.data!!.abonados[indexToUpdate])
       Log.i(
           "HomeViewModel2",
           "init222: ${uiDetailState.value.data!!.abonados[indexToUpdate].isSelect}"
       )
        // Emit a copy holding a new list, so the state differs and observers pick up the change
        _uiDetailState.value = uiDetailState.value.copy(
            data = uiDetailState.value.data!!.copy(abonados = ArrayList(current))
        )
    }

    fun updateContrato(item: CtrlPassContratoAbonadoItemModel): Job =
        viewModelScope.launch(Dispatchers.IO) {
            loadingOn()
            // A selected item is sent with deviceId, while a deselected item is sent with an empty
            // string. For example, when isSelect is true, deviceId is passed.
            ctrlPassSubscriptorUseCase.updateAbonados(
                item,
                if (item.isSelect) deviceId else ""
            )
                .catch {
                    showError(it)
                }
                .collect {
                    successUpdateContrato(it)
                }
        }
}
