/*
 * Scanner steps, each tied to an integer code from 0 through 3.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

enum class TicketScannerStep(val value: Int) {
    TICKET_EMPTY(0),
    TICKET_SCANNED(1),
    TICKET_PAYED(2),
    TICKET_END(3);

    companion object {
        /**
         * An unknown code, such as 4, makes first throw NoSuchElementException.
         */
        fun fromInt(value: Int): TicketScannerStep = values().first { it.value == value }
    }
}
