/*
 * Ticketless flow steps keyed by integer.
 */
package pe.jaltavex.portales.features.ticketless.ui

enum class TicketLessStep(val value: Int) {
    TICKET_SEARCH_TICKET(0),
    TICKET_FOUND(1);

    companion object {
        /**
         * Throws NoSuchElementException when no step has that value.
         */
        fun fromInt(value: Int) = TicketLessStep.entries.first { it.value == value }
    }
}
