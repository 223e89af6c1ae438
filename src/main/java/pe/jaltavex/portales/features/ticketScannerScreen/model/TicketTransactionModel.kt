/*
 * Wraps a possibly null payment in a single-field data class.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

data class TicketTransactionModel (
    val pago: PagoModel?
)
