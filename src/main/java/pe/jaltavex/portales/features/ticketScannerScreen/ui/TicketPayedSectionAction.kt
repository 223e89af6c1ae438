/*
 * A no-argument action whose invoke does nothing when it is called.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal object TicketPayedSectionAction : () -> Unit {
    override fun invoke() {
    }
}
