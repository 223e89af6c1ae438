/*
 * After a ticket result, always calls updateState(false), and returns to the ticket scanner only
 * when isTicketQuery is true.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelSuccessGetTicket(
    private val viewModel: TicketScannerViewModel,
    private val isTicketQuery: Boolean,
) {
    operator fun invoke() {
        viewModel.updateState( false )
        // If isTicketQuery is false, the state is still reset, but the screen does not change.
        if ( isTicketQuery ) {
            viewModel.gotoTicketScanner()
        }
    }
}
