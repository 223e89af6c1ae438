/*
 * Immutable record of one ticket: plate, ticketId, parkingName, importe, balance flag and two
 * timestamps.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

import java.time.LocalDateTime

data class EnUnaEventualTicket(
    val plate: String,
    val ticketId: String,
    val parkingName: String,
    val importe: Double,
    val isInsufficientBalance: Boolean,
    val systemDate: LocalDateTime,
    val registerTicketDate: LocalDateTime
)
