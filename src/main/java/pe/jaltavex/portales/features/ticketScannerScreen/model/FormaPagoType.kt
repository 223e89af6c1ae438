/*
 * Enum of payment forms, each with an integer code.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

enum class FormaPagoType(val value: Int) {
    TARJETA(2),
    WALLET(4),
    COSTO_CERO(7);

    companion object {
        /**
         * Throws NoSuchElementException for unmatched codes, e.g. fromInt(3).
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
