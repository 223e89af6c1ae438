/*
 * Drives the forgot-password screen: the typed email lives in Compose state, and a derived flow
 * flags invalid addresses. doForgetPassword sends that email through loginUseCase.forgetPassword.
 * Each lambda rewrites _uiState by copying its current value: loadingOn runs first, then success
 * for each emitted Resource or showError on failure, and both end in loadingOff. Dialogs are
 * dismissed through updateState(false).
 */
package pe.jaltavex.portales.features.forgetPassword.ui

import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class ForgetViewModel @Inject constructor(private val loginUseCase: LoginUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow(MainViewState<String>())
    val uiState: StateFlow<MainViewState<String>> = _uiState.asStateFlow()


    var userName by mutableStateOf("")
        private set

    fun updateUserName(newValue: String) {
        userName = newValue
    }

    /**
     * Re-evaluates on every snapshot change of userName, so an empty or malformed address such as
     * "ab@" gives true. It starts false so an untouched field shows no error, and it stops
     * collecting 5 seconds after the last subscriber leaves.
     */
    val userNameHasError: StateFlow<Boolean> = snapshotFlow { userName }
        .mapLatest { userName ->
            userName.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(userName).matches()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Hides any earlier dialog and clears its message before the new request starts.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            showDialog = false,
            message = ""
        )
    }
    private val loadingOff = {
        _uiState.value = uiState.value.copy(
            isLoading = false
        )
    }
    private val showError = { error: Throwable ->
        error.printStackTrace()
        _uiState.value = uiState.value.copy(
            isLoading = false,
            isFailure = true,
            showDialog = true,
            message = error.message ?: error.toString(),
            onAction = { updateState(false) }
        )
        loadingOff()
    }

    /**
     * Non-null data marks success and becomes the dialog text; otherwise the message, asserted
     * non-null, is shown as a failure.
     */
    private val success = { response: Resource<String> ->
        if (response.data != null) {
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                isFailure = false,
                showDialog = true,
                message = response.data,
                onAction = { updateState(false) })
        } else
            _uiState.value = uiState.value.copy(
                isSuccess = false,
                isFailure = true,
                showDialog = true,
                message = response.message!!,
                onAction = { updateState(false) })


        loadingOff()
    }

    /**
     * Changes only showDialog, so the success and failure flags stay set after dismissal.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:" + newShowDialog)
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog,
        )
    }

    /**
     * Returns the launched Job; collection runs in viewModelScope, and catch handles only failures
     * raised upstream of collect.
     */
    fun doForgetPassword() = viewModelScope.launch {
        loadingOn()

        loginUseCase.forgetPassword(userName)
            .catch { showError(it) }
            .collect { success(it) }

    }
}
