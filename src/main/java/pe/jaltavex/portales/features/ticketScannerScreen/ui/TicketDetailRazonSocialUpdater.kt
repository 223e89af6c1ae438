/*
 * Adapts a String callback to the view model, passing each value unchanged to updateRazonSocial.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketDetailRazonSocialUpdater(private val viewModel: TicketScannerViewModel) :
    (String) -> Unit {
        override fun invoke(p1: String) {
            viewModel.updateRazonSocial(p1)
        }
    }
