/*
 * On a Web20 settings failure, only clears the loading flag and shows no error.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

fun TicketScannerViewModel.doGetWeb20SettingsError() {
    _isLoadingWeb20Settings.value = false
}
