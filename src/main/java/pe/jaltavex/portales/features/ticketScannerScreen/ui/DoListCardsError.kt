/*
 * Reports any card-listing failure through showError.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

fun TicketScannerViewModel.doListCardsError(e: Throwable) {
    showError(e)
}
