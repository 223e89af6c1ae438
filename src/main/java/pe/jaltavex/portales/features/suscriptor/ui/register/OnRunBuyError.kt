/*
 * Ends a failed purchase: suppressed or 403 errors only turn loading off, and all other errors go
 * to showError.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

internal fun SubscriptorRegisterViewModel.onRunBuyError(
    noShowError: Boolean,
    errorMessage403: String?,
    error: Throwable
) {
    when {
        noShowError -> loadingOff()
        errorMessage403 != null -> {
            loadingOff()
        }
        else -> showError(error)
    }
}
