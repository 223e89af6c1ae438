/*
 * Routes any order-number failure to the view model's showError handler.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

fun TicketScannerViewModel.doGetOrderNumberError(e: Throwable) {
    showError(e)
}
