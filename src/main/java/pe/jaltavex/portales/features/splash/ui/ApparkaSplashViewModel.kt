/*
 * Runs the login use case's version check once when the view model is built and publishes the
 * result as a MainViewState whose Boolean data the splash observes. A valid response sets data
 * from the response; an invalid one switches to a failure state with a dialog whose action clears
 * the session and then hides the dialog.
 */
package pe.jaltavex.portales.features.splash.ui

import android.util.Log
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
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class ApparkaSplashViewModel @Inject constructor(private val loginUseCase: LoginUseCase, private val sessionManager: SessionManager) : ViewModel(){
    /**
     * Data starts false, so nothing moves on until the version check writes a result.
     */
    private val _uiState = MutableStateFlow(MainViewState<Boolean>(data = false))
    val uiState: StateFlow<MainViewState<Boolean>> = _uiState.asStateFlow()

    /**
     * A null data on a valid response becomes false, and an invalid response leaves data as it
     * was.
     */
    private val successLogin: (Resource<Boolean>) -> Unit = {  response ->
        if(response.isValid()) _uiState.value = uiState.value.copy(data = response.data?:false)
        else _uiState.value = uiState.value.copy(
            isSuccess = false,
            isFailure = true,
            showDialog = true,
            message = response.message!!,
            onAction = {
                clearSession()
                updateState(false)
            })
    }

    // A version check that fails to run does not hold the start back: the splash goes on as
    // with a valid version, as the login's version check ignores such errors too.
    private fun getVersion() = viewModelScope.launch(Dispatchers.IO) { loginUseCase.validateVersion()
        .catch { _uiState.value = uiState.value.copy(data = true) }.collect{ successLogin(it) }}

    /**
     * Started from init, so the check runs once for each view model instance and not on every
     * recomposition.
     */
    init {  getVersion() }
    fun clearSession(){
        Log.d(ApparkaSplashViewModel::class.java.name,"clearSession")
        sessionManager.clearSesion()
    }

    /**
     * copy keeps every other field, such as the failure message, and changes only showDialog.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:$newShowDialog")
        _uiState.value = uiState.value.copy(showDialog = newShowDialog)
    }
}
