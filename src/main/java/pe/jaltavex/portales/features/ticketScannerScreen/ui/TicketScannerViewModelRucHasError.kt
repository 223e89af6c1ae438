/*
 * Negates isValidRuc, so the result is true exactly when the given RUC fails that validation.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import pe.jaltavex.portales.util.Constants.isValidRuc

internal class TicketScannerViewModelRucHasError {
    suspend operator fun invoke(rucCliente: String): Boolean {
        return ! rucCliente.isValidRuc()
    }
}
