/*
 * Passes collected Web20 settings to successWeb20Settings, then clears the Web20 loading flag.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

fun TicketScannerViewModel.doGetWeb20SettingsCollect(resource: Resource<Web20ConfigModel>) {
    successWeb20Settings(resource)
    // Cleared only after successWeb20Settings returns.
    _isLoadingWeb20Settings.value = false
}
