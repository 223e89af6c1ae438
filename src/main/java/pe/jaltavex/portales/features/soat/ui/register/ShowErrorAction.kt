package pe.jaltavex.portales.features.soat.ui.register

import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.soat.exception.PlateNotFoundException
import pe.jaltavex.portales.features.soat.exception.PlateUpdatedException
import pe.jaltavex.portales.screens.MainViewState

/**
 * State-update action used by `showError`: decides UI state based on exception type.
 *
 * For PlateNotFoundException / PlateUpdatedException the exception's data is stored
 * in the ViewState and the vehicle screen is opened; for any other error only a
 * string resource is read. In every case loading is turned off afterwards.
 */
internal class ShowErrorAction(private val model: SoatNewViewModel, private val error: Throwable) : () -> Unit {
    override fun invoke() {
        if (error is PlateNotFoundException) {
            // The vehicle data is stored before gotoVehicule so the vehicle screen opens with it.
            // The cast assumes uiState holds a MainViewState and throws ClassCastException
            // otherwise.
            model._uiState.value = (model.uiState.value as MainViewState).copy(data = (error as PlateNotFoundException).data)
            model.gotoVehicule()
        } else if (error is PlateUpdatedException) {
            model._uiState.value = (model.uiState.value as MainViewState).copy(data = (error as PlateUpdatedException).data)
            model.gotoVehicule()
        } else {
            model.stringResource.getString(R.string.soat_new_search_label09_title)
        }
        // This runs on every branch, so loading ends even after navigating.
        model.updateState(false)
    }
}
