/*
 * Resets the view model state through updateState(false) and does nothing else.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelSuccessPayTicket(private val viewModel: TicketScannerViewModel) {
    operator fun invoke() {
        viewModel.updateState( false )
    }
}
