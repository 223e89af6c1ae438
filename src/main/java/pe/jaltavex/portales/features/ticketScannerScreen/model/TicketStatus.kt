package pe.jaltavex.portales.features.ticketScannerScreen.model

enum class TicketStatus(val value: Int) {
    PENDIENTE(1000),
    //Ticket pagado dentro de la tolerancia
    PAGADO_CON_TOLERANCIA(1001);

    companion object {
        /**
         * Throws NoSuchElementException for any value other than 1000 or 1001.
         */
        fun fromInt(value: Int) = TicketStatus.values().first { it.value == value }
    }
}
