/*
 * Loads the current user's movements once, on creation, and publishes progress and results as one
 * StateFlow of MainViewState for the screen to observe. Each update copies the previous state, so
 * fields a step does not set, such as data from an earlier success, carry over.
 */
package pe.jaltavex.portales.features.movimientos.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.ListMovementsUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState

@HiltViewModel
class MovementsViewModel @Inject constructor(
  sessionManager: SessionManager,
  private val useCase: ListMovementsUseCase,
  private val stringResourceProvider: StringResourceProvider
) : ViewModel() {

  private val _uiState = MutableStateFlow(MainViewState<BalanceModel>(data = null))
  val uiState: StateFlow<MainViewState<BalanceModel>> = _uiState.asStateFlow()
  /**
   * Declared before the init block so it is already set when getMovements runs. It is read only
   * once, so requests use the user from construction time.
   */
  private val currentUser: UserModel = sessionManager.fetchCurrentUser()

  init {
    getMovements()
  }

  // Unauthorized errors are not reported as failures and carry no message.
  private fun is401Message(message: String?): Boolean {
    return message?.contains("401", ignoreCase = true) == true ||
            message?.contains("Unauthorized", ignoreCase = true) == true
  }

  private fun getMovements() = viewModelScope.launch {
    // Loading starts with the success and failure flags cleared, while the previous data and
    // message stay in place.
    _uiState.value = uiState.value.copy(isLoading = true, isSuccess = false, isFailure = false)
    // The catch below only handles exceptions thrown by this flow, not exceptions raised inside
    // the collect block.
    useCase.getMovementsByUser(currentUser.portalespassId)
      .catch { e ->
        _uiState.value = uiState.value.copy(
          isLoading = false,
          isFailure = !is401Message(e.message),
          message = if (is401Message(e.message)) {
            ""
          } else {
            // A message such as "HTTP 401" gives isFailure false and a blank message. A null
            // message falls back to the localized system error text.
            e.message ?: stringResourceProvider.getString(R.string.error_sistema)
          }
        )
      }
      .collect { resource ->
        when (resource) {
          is Resource.Error -> {
            _uiState.value = uiState.value.copy(
              isLoading = false,
              isSuccess = false,
              isFailure = !is401Message(resource.message),
              message = if (is401Message(resource.message)) {
                ""
              } else {
                resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
              }
            )
          }

          is Resource.Success -> {
            _uiState.value = uiState.value.copy(
              isLoading = false,
              isSuccess = true,
              data = resource.data!!
            )

          }

          else -> {
            // Any Resource other than Error or Success is reported as a failure with the generic
            // system error text.
            _uiState.value = uiState.value.copy(
              isLoading = false,
              isSuccess = false,
              isFailure = true,
              message = stringResourceProvider.getString(R.string.error_sistema)
            )
          }
        }
      }
  }

  fun clearError() {
    // Called from the error dialog's OK button; data and isSuccess are left unchanged.
    _uiState.value = uiState.value.copy(isFailure = false, message = "")
  }
}
