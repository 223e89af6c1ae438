/*
 * Reacts to a failed setPagar call in one of three ways, chosen by the flags fixed at
 * construction, with suppressErrorDialog checked first.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import android.util.Log

internal class TicketScannerViewModelRunSetPagarOnce(
    private val suppressErrorDialog: Boolean,
    private val viewModel: TicketScannerViewModel,
    private val userFacingErrorMessage: String?,
) {
    suspend operator fun invoke(it: Throwable) {
        if (suppressErrorDialog) {
            // Only log and release the UI; no error dialog is shown in this case
            Log.w("SelrinixSDK_Result", "setPagar error tras cierre comercio (sin popup): ${it.message}")
            viewModel.loadingOff()
            viewModel.releasePaymentFlowUi()
        } else if (userFacingErrorMessage != null) {
            Log.w("SelrinixSDK_Result", "setPagar error pasarela Selrinix: ${it.message}")
            viewModel.loadingOff()
        } else {
            // Neither flag applies, so the view model's showError handles the throwable.
            viewModel.showError(it)
        }
    }
}
