/*
 * Turns a location-load failure into UI state: loading stops, and a non-401 error is shown with
 * its message or a generic fallback.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import pe.jaltavex.portales.R

internal fun SubscriptorRegisterViewModel.onLoadLocationsError(e: Throwable) {
    val unauth = is401Message(e.message)
    _uiState.value = uiState.value.copy(
        isLoading = false,
        isFailure = !unauth,
        message = if (unauth) {
            ""
        } else {
            e.message ?: stringResourceProvider.getString(R.string.error_sistema)
        }
    )
}
