/*
 * Flags razonCliente as an error when it is null or empty; whitespace-only text counts as valid.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelRazonHasError {
    suspend operator fun invoke(razonCliente: String?): Boolean {
        return razonCliente.isNullOrEmpty()
    }
}
