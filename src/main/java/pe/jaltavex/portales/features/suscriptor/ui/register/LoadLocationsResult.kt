/*
 * Maps a location-list Resource onto the register screen's UI state, and every branch clears
 * isLoading.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import pe.jaltavex.portales.R
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

internal fun SubscriptorRegisterViewModel.onLoadLocationsResult(resource: Resource<List<ParkingModel>>) {
    when (resource) {
        is Resource.Error -> {
            // When is401Message reports true, the failure flag stays false and the message is
            // empty, so no error appears.
            val unauth = is401Message(resource.message)
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = !unauth,
                message = if (unauth) {
                    ""
                } else {
                    resource.message ?: stringResourceProvider.getString(R.string.error_sistema)
                }
            )
        }

        is Resource.Success -> {
            // resource.data must be non-null here, because the !! throws otherwise; isFailure and
            // message keep their previous values.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = true,
                data = resource.data!!
            )
        }

        else -> {
            // Any other Resource subtype counts as a failure and shows the generic system error
            // text.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                isSuccess = false,
                isFailure = true,
                message = stringResourceProvider.getString(R.string.error_sistema),
            )
        }
    }
}
