/*
 * Holds registration fields prefilled from a Google ID token. doRegisterWithGoogle sets loading on
 * uiState, reads the token's claims into nombres, paterno, email and googleId, then clears loading
 * and flags success. The fields are Compose state, so UI reading them recomposes on change, while
 * only this class writes them.
 */
package pe.jaltavex.portales.features.register.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import pe.jaltavex.portales.application.usescases.LoginUseCase
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.util.Constants

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val sessionManager: SessionManager,
    val googleSignInClient : GoogleSignInClient,
) : ViewModel() {

    /**
     * Mutable backing flow; observers get the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(MainViewState<UserModel>())
    val uiState: StateFlow<MainViewState<UserModel>> = _uiState.asStateFlow()

    var nombres by mutableStateOf("")
        private set
    var paterno by mutableStateOf("")
        private set
    var email by mutableStateOf("")
        private set
    var googleId by mutableStateOf("")
        private set

    /**
     * Returns the launched Job so the caller can join or cancel it. A null token skips parsing,
     * yet the state still ends with isSuccess true and the fields keep their earlier values.
     */
    fun doRegisterWithGoogle(token : String?): Job = viewModelScope.launch {
        _uiState.value = uiState.value.copy(isLoading = true)
        token?.let {
            // The ID token is a JWT; its second section carries the user claims.
            val sections = it.split('.')
            // Index 1 is the payload in header.payload.signature; a token with no dot throws here.
            val payload = sections[1]
            val decodedPayload = Constants.decode(payload)
            val jsonObj = JSONObject(decodedPayload)
            // A missing given_name, family_name or email claim leaves that field empty instead of
            // throwing.
            nombres = (if (jsonObj.has("given_name")) jsonObj.getString("given_name") else "")
            paterno = (if (jsonObj.has("family_name")) jsonObj.getString("family_name") else "")
            email = (if (jsonObj.has("email")) jsonObj.getString("email") else "")
            googleId = jsonObj.getString("sub") ?: ""
        }
        _uiState.value = uiState.value.copy(isLoading = false, isSuccess = true)
    }
}
