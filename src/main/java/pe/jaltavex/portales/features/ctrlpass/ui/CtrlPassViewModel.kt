/*
 * Opens a door from a scanned QR code. The code text is split into a house id and a door id. These
 * are passed, with the session user and the device id, to the use case, and the use case's flow
 * results become dialog state. All screen state lives in one MutableStateFlow holding a
 * MainViewState. Helper lambdas replace that value with copies: one turns loading on, one turns it
 * off, one handles success and one handles errors. qrScanned is separate Compose state and is
 * written only through updateQrScanned.
 */
package pe.jaltavex.portales.features.ctrlpass.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.CtrlPassUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpass.model.CtrlPassModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState

import retrofit2.HttpException

@HiltViewModel
class CtrlPassViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val ctrlPassUseCase: CtrlPassUseCase,
    private val stringResourceProvider: StringResourceProvider,
    @Named("device_id") private val deviceId: String
) : ViewModel(){

    /**
     * Each helper below replaces the whole value with a copy, so any field a helper does not name
     * keeps its previous value.
     */
    private val _uiState = MutableStateFlow(
        MainViewState<CtrlPassModel>()
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Read once when the ViewModel is built, so every open call made by this instance passes the
     * same UserModel value.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()
    /**
     * The message is cleared here so that text from an earlier dialog is not left behind while a
     * new request runs.
     */
    private val loadingOn: () -> Unit = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            message = ""
        )
    }
    val loadingOff: () -> Unit = {
        _uiState.value = uiState.value.copy(
            isLoading = false
        )
    }
    /**
     * Runs once per emitted Resource, so each emission reopens the dialog. If the Resource has no
     * message, the dialog text falls back to an empty string.
     */
    val successGetTicket: (Resource<CtrlPassModel>) -> Unit = { _response ->
        loadingOff()
        _uiState.value = uiState.value.copy(
            showDialog = true,
            isSuccess = true,
            isFailure = false,
            title = "¡Listo!",
            message = _response.message ?: "",
            onAction = { updateState(newShowDialog = false) }
        )
    }
    /**
     * Loading is always turned off first. A 401 status, or a message containing Unauthorized in any
     * case, closes every dialog without showing an error.
     */
    internal val showError: (Throwable) -> Unit = { error ->
        loadingOff()

        if((error is HttpException && error.code() == 401) || is401Message(error.message)) {
            // onAction is not reset here, so it keeps whatever callback was last stored.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                showDialog = false,
                isSuccess = false,
                isFailure = false,
                message = ""
            )
        } else {
            // The checks run in order. An HttpException with code 400, or any message containing
            // "400" or "Bad Request" anywhere, gives the same retry text. For example, "HTTP 400
            // Bad Request" maps to the retry text. Any other error shows its own message, or the
            // general string resource when the message is null.
            val errorMessage = when {
                error is HttpException && error.code() == 400 -> "Ocurrió un error. Por favor, vuelva a intentarlo"
                error.message?.contains("400") == true -> "Ocurrió un error. Por favor, vuelva a intentarlo"
                error.message?.contains("Bad Request") == true -> "Ocurrió un error. Por favor, vuelva a intentarlo"
                else -> error.message ?: stringResourceProvider.getString(R.string.apparka_error_general)
            }
            _uiState.value = uiState.value.copy(
                isLoading = false,
                showDialog = true,
                isSuccess = false,
                isFailure = true,
                message = errorMessage,
                onAction = { updateState(newShowDialog = false) }
            )
        }
    }

    /**
     * This is a substring match on Unauthorized; a bare 401 in the text, such as a door number, does not count.
     */
    private fun is401Message(message: String?):Boolean{
        return (message!=null && message.contains(
                    "Unauthorized",
                    ignoreCase = true
                ))
    }

    // Estado observable por Compose
    private var _qrScanned by mutableStateOf(false)
    var qrScanned: Boolean
        get() = _qrScanned
        /**
         * The setter is private, so code outside this class changes the value only through
         * updateQrScanned.
         */
        private set(value) { _qrScanned = value }

    fun updateQrScanned(value: Boolean){
        this.qrScanned = value
    }
    private var _codeBar =  mutableStateOf<String?>(null)
    /**
     * The step is set to QR_SCANNED before the code is validated, so the screen leaves the scanner
     * even when the code is rejected.
     */
    fun updateCodeBar(newCodeBar:String) = viewModelScope.launch(Dispatchers.IO){
        _codeBar.value = newCodeBar
        _uiState.update { currentState ->
            currentState.copy(
                step = CtrlPassStep.CTRLPASS_QR_SCANNED.value
            )
        }
        // If the format check below fails, showError turns loading back off and opens the error
        // dialog.
        loadingOn()

        // Formato esperado: "<houseId>|<doorId>"
        val platfoCode = newCodeBar.split("|")
        // For example, "H12|D3" splits into two parts and passes, while "H12" gives one part and
        // is rejected. With "A|B|C", only A and B are used.
        if(platfoCode.size < 2){
            showError(Exception("El código escaneado no tiene el formato correcto."))
            return@launch
        }
        // Surrounding spaces are trimmed, so " H12 | D3 " sends "H12" and "D3". Errors from the
        // flow go to showError through catch, and each emitted value goes to successGetTicket.
        ctrlPassUseCase.open(currentUser,platfoCode[0].trim(),platfoCode[1].trim(), deviceId)
            .catch { error ->
                showError(error)
            }.collect { it ->
                successGetTicket(it)
            }

    }
    /**
     * Only showDialog changes here. isSuccess, isFailure and the message stay as they were until
     * another helper overwrites them.
     */
    fun updateState(newShowDialog:Boolean){
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }
}
