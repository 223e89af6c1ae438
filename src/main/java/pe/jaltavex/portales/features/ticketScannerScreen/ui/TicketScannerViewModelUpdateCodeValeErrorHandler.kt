/*
 * Passes any throwable from the code vale flow straight to the view model's showError.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelUpdateCodeValeErrorHandler(
    private val viewModel: TicketScannerViewModel,
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.showError(it)
    }
}
