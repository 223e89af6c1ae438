/*
 * Holds only a ticket id, without the validation code or message.
 */
package pe.jaltavex.portales.features.ticketless.model

data class TicketLessModel(
val ticketId: String
)
