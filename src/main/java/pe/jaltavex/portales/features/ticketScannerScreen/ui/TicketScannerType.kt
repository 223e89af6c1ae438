/*
 * Scanner types, each tied to an integer code, 1000 or 1001.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

enum class TicketScannerType(val value: Int) {
    SCANNER_TICKET(1000),
    SCANNER_VALE(1001);

    companion object {
        /**
         * Any other code, such as 1002, makes first throw NoSuchElementException.
         */
        fun fromInt(value: Int): TicketScannerType = values().first { it.value == value }
    }
}
