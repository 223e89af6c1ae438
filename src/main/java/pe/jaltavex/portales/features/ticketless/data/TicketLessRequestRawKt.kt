/*
 * Reduces a TicketLessResponseRaw to a TicketLessModel that holds only its ticketId.
 */
package pe.jaltavex.portales.features.ticketless.data

import pe.jaltavex.portales.features.ticketless.model.TicketLessModel

fun TicketLessResponseRaw.asModel(): TicketLessModel {
    return TicketLessModel(
        ticketId = this.ticketId
    )
}
