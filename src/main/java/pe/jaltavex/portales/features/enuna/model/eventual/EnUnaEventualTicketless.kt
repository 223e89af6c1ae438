/*
 * Wraps a list of EnUnaEventualTicket in a single immutable holder.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class EnUnaEventualTicketless(
    val ticketless: List<EnUnaEventualTicket>,
)
