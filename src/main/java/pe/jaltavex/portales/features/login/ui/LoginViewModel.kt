/*
 * Holds the login screen's state and runs email/password and Google sign-in through LoginUseCase,
 * exposing the outcome as a single MainViewState flow. The form fields are Compose state seeded
 * from SessionManager, and snapshotFlow turns them into validation flows that the screen collects.
 * Each login first sets loading, then sends every emitted Resource to a shared success handler or
 * any thrown error to a shared error handler. After a successful login it saves the user and
 * either stores or clears the remembered credentials, depending on rememberData.
 */
package pe.jaltavex.portales.features.login.ui

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val sessionManager: SessionManager,
    val googleSignInClient: GoogleSignInClient,
    @param:Named("device_id")
    private val deviceId: String
) : ViewModel() {

    /**
     * Every change copies the current value, so fields not named in a copy keep their previous
     * contents.
     */
    private val _uiState: MutableStateFlow<MainViewState<UserModel>> =
        MutableStateFlow(MainViewState(data = null))
    val uiState: StateFlow<MainViewState<UserModel>> = _uiState.asStateFlow()

    /**
     * Seeded from SessionManager, so credentials remembered from an earlier login fill the form at
     * startup.
     */
    var rememberData by mutableStateOf(sessionManager.fetchRemember())
        private set
    var userName by mutableStateOf(sessionManager.fetchUserName())
        private set
    var password by mutableStateOf(sessionManager.fetchPassword())
        private set

    /**
     * Clears the previous dialog and message, so an old error is not shown while a new request
     * runs.
     */
    private val loadingOn = {
        _uiState.value = uiState.value.copy(
            isLoading = true,
            showDialog = false,
            message = ""
        )
    }

    private val loadingOff = {
        _uiState.value = uiState.value.copy(isLoading = false)
    }
    /**
     * The message falls back to a fixed text when the throwable has none. The dialog's onAction
     * only hides the dialog, so isFailure and message stay set.
     */
    private val showError: (Throwable) -> Unit = {
        it.printStackTrace()
        _uiState.value = uiState.value.copy(
            showDialog = true,
            isLoading = false,
            isFailure = true,
            message = it.message ?: "Error desconocido",
            onAction = { updateState(false) }
        )
        loadingOff()
    }

    /**
     * With data, this marks success, saves the user and calls updateBalance(true). It stores the
     * current credentials only when rememberData is on, and otherwise writes blanks with false.
     * Without data, it shows a failure dialog with the resource's message. In both cases loading
     * ends here.
     */
    private val successLogin: (Resource<UserModel>) -> Unit = {
        if (it.data != null) {
            _uiState.value = uiState.value.copy(
                isSuccess = true,
                data = it.data
            )

            sessionManager.saveUser(it.data)
            sessionManager.updateBalance(true)

            if (rememberData)
                sessionManager.saveLoginData(userName, password, rememberData)
            else
                sessionManager.saveLoginData("", "", false)

        } else {
            _uiState.value = uiState.value.copy(
                showDialog = true,
                isSuccess = false,
                isFailure = true,
                message = it.message!!,
                onAction = { updateState(false) }
            )
        }
        loadingOff()
    }


    @OptIn(ExperimentalCoroutinesApi::class)
    val userNameHasError: StateFlow<Boolean> =
        snapshotFlow { userName }
            .mapLatest {
                it == null || it.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(it)
                    .matches()
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                false
            )

    /**
     * Only blankness is checked, so "   " is an error but any non-blank password passes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val passwordHasError: StateFlow<Boolean> =
        snapshotFlow { password }
            .mapLatest { it.isBlank() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    // Emits true while either field has an error
    val hasFormError = combine(userNameHasError, passwordHasError) { t1, t2 ->
        t1 || t2
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), true
    )

    /**
     * Turning the option off clears both fields before the flag changes. The stored values in
     * SessionManager change only at the next successful login.
     */
    fun updateRememberData(newValue: Boolean) {
        if (!newValue) {
            updatePassword("")
            updateUserName("")
        }
        rememberData = newValue
    }

    /**
     * Loading starts before collection begins. An exception from the flow goes to showError and
     * ends collection, while each emitted Resource goes to successLogin.
     */
    fun doLogin(): Job = viewModelScope.launch {
        loadingOn()
        loginUseCase.login(userName, password)
            .catch { showError(it) }
            .collect { successLogin(it) }
    }

    fun doLoginWithGoogle(account: GoogleSignInAccount): Job =
        viewModelScope.launch {
            loadingOn()
            // A missing account field becomes an empty string. familyName is sent as paterno, id
            // as googleId, and the injected deviceId goes with them.
            val email = account.email ?: ""
            val dni = account.familyName ?: ""
            val passport = account.id ?: ""
            loginUseCase.loginWithGoogle(
                email = email,
                googleId = passport,
                paterno = dni,
                nombre = account.givenName ?: "",
                deviceId = deviceId
            )
                .catch { showError(it) }
                .collect { successLogin(it) }
        }


    // LoginScreen.kt calls the form handlers under these names.
    fun onEmailChange(newValue: String) = updateUserName(newValue)

    fun onPasswordChange(newValue: String) = updatePassword(newValue)

    fun onRememberChange(newValue: Boolean) = updateRememberData(newValue)

    /**
     * Returns the launched Job, so the caller can join or cancel the sign-in.
     */
    fun onGoogleSignInCompleted(account: GoogleSignInAccount): Job = doLoginWithGoogle(account)

    // LoginScreen.kt's login button (onDone) calls this: it starts the login.
    fun onForgetPassword(): Job = doLogin()

    fun updateUserName(newValue: String) {
        userName = newValue
    }

    fun updatePassword(newValue: String) {
        password = newValue
    }

    /**
     * Changes showDialog only and serves as the onAction of every dialog set in this class.
     */
    fun updateState(newShowDialog: Boolean) {
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog
        )
    }

    /**
     * Runs on the IO dispatcher. An invalid result opens a failure dialog, a valid one leaves the
     * state unchanged, and errors thrown by the flow produce no state change.
     */
    fun validateVersion(): Job = viewModelScope.launch(Dispatchers.IO) {
        loginUseCase.validateVersion()
            .catch {  }
            .collect {
                if (!it.isValid()) {
                    _uiState.value = uiState.value.copy(
                        isSuccess = false,
                        isFailure = true,
                        showDialog = true,
                        message = it.message ?: "Versión no válida",
                        onAction = { updateState(false) }
                    )
                }
            }
    }


}
