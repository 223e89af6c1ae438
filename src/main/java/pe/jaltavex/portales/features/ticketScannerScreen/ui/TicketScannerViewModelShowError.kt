/*
 * Calls updateState(false), then sends the view model back to the ticket scanner.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelShowError(private val viewModel: TicketScannerViewModel) {
    operator fun invoke() {
        viewModel.updateState( false )
        viewModel.gotoTicketScanner()
    }
}
