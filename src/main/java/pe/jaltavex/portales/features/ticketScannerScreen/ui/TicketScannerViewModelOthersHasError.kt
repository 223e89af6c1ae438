/*
 * Returns the given Boolean unchanged, so the caller's flag becomes the error result.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketScannerViewModelOthersHasError {
    suspend operator fun invoke(it: Boolean): Boolean {
        return it
    }
}
