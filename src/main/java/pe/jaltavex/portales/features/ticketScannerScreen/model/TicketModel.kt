/*
 * Holds a ticket's identifiers, parking and status data, payment and invoice details.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

/**
 * Editing var fields changes equality and hash code; pago has no default, so callers must pass it.
 */
data class TicketModel(
    val operationId: String,
    val ticketId: String,

    val estacionamientoId: String,
    val estacionamiento: ParkingModel?,
    val statusModel: StatusModel?,

    var isInvoice: Boolean = false,
    var status: TicketStatus = TicketStatus.PENDIENTE,
    var pago: PagoModel?,
    var deviceId: String? = null,
    val ruc: String? = null,
    val razonSocial: String? = null,
    var rememberInvoice: Boolean = false,
    val sdkResponse: String? = null,
    val orderNumber: String? = null
)
