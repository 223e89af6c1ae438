/*
 * Loads the signed-in user's car list, adds and removes plates by sending a whole new list through
 * updateCars, and queries SOAT data for one plate. Each public action switches the loading flag
 * on, collects a use-case flow on the IO dispatcher and passes every emission to a handler lambda,
 * which writes into _uiState or _uiSoatState. Failures whose message mentions 401 or Unauthorized
 * reset the error fields without a dialog. Other failures set isFailure and showDialog, and the
 * dialog's onAction hides it again. Both states start with empty data, and init starts the first
 * load.
 */
package pe.jaltavex.portales.features.myCars.ui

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
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.usescases.CarsUseCase
import pe.jaltavex.portales.application.usescases.SoatUseCase
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.screens.MainViewState
import retrofit2.HttpException

@HiltViewModel
class MyCarsViewModel @Inject constructor(
    private val carsUseCase: CarsUseCase,
    private val soatUseCase: SoatUseCase,
    private val sessionManager: SessionManager,
    private val stringResource: StringResourceProvider
) : ViewModel() {

    /**
     * Read once at construction; getMyCars, deleteMyCar and addPlate use its id, while querySoat
     * fetches the user again on every call.
     */
    val currentUser: UserModel = sessionManager.fetchCurrentUser()

    private val _uiState: MutableStateFlow<MainViewState<List<CarModel>>> =
        MutableStateFlow(MainViewState(data = emptyList()))
    val uiState: StateFlow<MainViewState<List<CarModel>>> =
        _uiState.asStateFlow()

    private val _uiSoatState: MutableStateFlow<MainViewState<SoatModel?>> =
        MutableStateFlow(MainViewState(data = null))
    val uiSoatState: StateFlow<MainViewState<SoatModel?>> =
        _uiSoatState.asStateFlow()

    /**
     * Sets the loading flag (first copy argument) and clears any dialog and message left by an
     * earlier failure, so a new request starts from a clean error state.
     */
    private val loadingOn = {
        _uiState.value =
            uiState.value.copy(true, showDialog = false, message = "")
    }

    private val loadingOff = {
        _uiState.value = uiState.value.copy(false)
    }

    // Session errors (401 / Unauthorized) clear the error state without showing a dialog.
    private val showError: (Throwable) -> Unit = showError@{ error ->
        if (error is HttpException && error.code() == 401 ||
            error.message?.contains("401") == true ||
            error.message?.contains("Unauthorized") == true
        ) {
            _uiState.value = uiState.value.copy(
                false,
                isFailure = false,
                showDialog = false,
                message = ""
            )
            loadingOff()
            return@showError
        }
        // For an error that is not a session error, the stack trace is printed and the message
        // falls back to a fixed text when the exception has none.
        error.printStackTrace()
        _uiState.value = uiState.value.copy(
            false,
            isFailure = true,
            showDialog = true,
            message = error.message ?: "Error desconocido",
            onAction = {
                updateState(false)
            }
        )
        loadingOff()
    }

    /**
     * Handles results of getCars: a Success with non-null data replaces the list, while a Success
     * with null data only ends loading.
     */
    private val successSaveToken: (Resource<List<CarModel>>) -> Unit = successSaveToken@{
        if (it is Resource.Success) {
            it.data?.let { data ->
                _uiState.value = uiState.value.copy(
                    onSuccess = true,
                    data = data.toMutableList(),
                )
            }
        } else if (it is Resource.Error) {
            // Resource.Error carries only text, so the session check matches on the message; for
            // example, "HTTP 401 Unauthorized" matches both tests.
            if (it.message?.contains("401") == true ||
                it.message?.contains("Unauthorized") == true
            ) {
                _uiState.value = uiState.value.copy(
                    false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
                loadingOff()
                return@successSaveToken
            }
            _uiState.value = uiState.value.copy(
                onSuccess = false,
                isFailure = true,
                showDialog = true,
                message = it.message ?: stringResource.getString(R.string.apparka_error_general),
                onAction = {
                    updateState(false)
                }
            )
        }
        loadingOff()
    }

    /**
     * Handles results of updateCars: a Success does not edit the local list but calls getMyCars,
     * so the shown list comes from getCars again.
     */
    private val successDeleteToken: (Resource<Boolean>) -> Unit = successDeleteToken@{
        if (it is Resource.Success) {
            getMyCars()
        } else if (it is Resource.Error) {
            if (it.message?.contains("401") == true ||
                it.message?.contains("Unauthorized") == true
            ) {
                _uiState.value = uiState.value.copy(
                    false,
                    isFailure = false,
                    showDialog = false,
                    message = ""
                )
                loadingOff()
                return@successDeleteToken
            }
            _uiState.value = uiState.value.copy(
                onSuccess = false,
                isFailure = true,
                showDialog = true,
                message = it.message ?: stringResource.getString(R.string.apparka_error_general),
                onAction = {
                    updateState(false)
                }
            )
        }
        loadingOff()
    }

    /**
     * Only a result with data opens the SOAT dialog. An error result is shown through showError,
     * and the loading flag on the car state is cleared.
     */
    private val successQuerySoat: (Resource<SoatModel>) -> Unit = {
        if (it.data != null) {
            _uiSoatState.value = uiSoatState.value.copy(
                onSuccess = true,
                showDialog = true,
                data = it.data!!,
            )
        } else if (it is Resource.Error) {
            // Wrapping the message in an Exception sends it through showError's text checks, so a
            // 401 message here is also cleared without a dialog.
            showError(Exception(it.message ?: stringResource.getString(R.string.apparka_error_general)))
        }
        loadingOff()
    }

    init {
        getMyCars()
    }

    /**
     * Changes only showDialog; the error dialogs call it with false from their onAction to hide
     * themselves.
     */
    fun updateState(newShowDialog: Boolean) {
        Log.d("updateState", "newShowDialog:${newShowDialog}")
        _uiState.value = uiState.value.copy(
            showDialog = newShowDialog,
        )
    }

    fun onCloseSoatDialog() = viewModelScope.launch(Dispatchers.IO) {
        _uiSoatState.value = uiSoatState.value.copy(showDialog = false)
    }

    /**
     * Exceptions thrown by the flow go to showError, and each emitted Resource goes to
     * successSaveToken.
     */
    fun getMyCars() = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        carsUseCase.getCars(currentUser.id)
            .catch {
                showError(it)
            }
            .collect {
                successSaveToken(it)
            }
    }

    fun deleteMyCar(car: CarModel) = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // The new list is built from the current data, or from an empty list when data is null.
        val listCars = uiState.value.copy().data.orEmpty().toMutableList()
        // indexOf compares with equals, so only the first car equal to the argument is removed.
        listCars.removeAt(listCars.indexOf(car))
        carsUseCase.updateCars(currentUser.id, listCars)
            .catch {
                showError(it)
            }.collect {
                successDeleteToken(it)
            }
    }

    fun addPlate(placa: String) = viewModelScope.launch(Dispatchers.IO) {
        loadingOn()
        // Only the plate is filled in; the other fields get zero or an empty list.
        val newCar = CarModel(0, placa, 0, 0, emptyList())
        val listCars = uiState.value.copy().data.orEmpty().toMutableList()
        listCars.add(newCar)
        // The whole list, old cars plus the new one, is sent as the user's car list.
        carsUseCase.updateCars(currentUser.id, listCars)
            .catch {
                showError(it)
            }.collect {
                // An error result is reported like a failed delete; any other emission reloads
                // the list. Errors raised as exceptions go to showError instead.
                if (it is Resource.Error) successDeleteToken(it) else getMyCars()
            }
    }

    fun querySoat(
        placa: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        // This turns on the loading flag of the car state, not the SOAT state, and
        // successQuerySoat turns it off again.
        loadingOn()
        // Any open SOAT dialog is hidden before the query, so a successful result opens it again
        // with the new data.
        _uiSoatState.value = uiSoatState.value.copy(showDialog = false)
        soatUseCase.querySoat(
            sessionManager.fetchCurrentUser(),
            placa
        )
            .catch {
                showError(it)
            }.collect {
                successQuerySoat(it)
            }
    }

}
