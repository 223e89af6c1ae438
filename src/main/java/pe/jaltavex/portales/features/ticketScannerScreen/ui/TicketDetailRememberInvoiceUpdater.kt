/*
 * Adapts a Boolean callback by passing each value straight to updateRememberInvoice on the view
 * model.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketDetailRememberInvoiceUpdater(private val viewModel: TicketScannerViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateRememberInvoice(p1)
    }
}
