/*
 * Pairs each reservation step, from search to report, with an integer code and looks steps up by
 * code.
 */
package pe.jaltavex.portales.features.reservas.ui

enum class ReservaStep(val value: Int) {
    RESERVA_SEARCH(0),
    RESERVA_FORM_1(1),
    RESERVA_FORM_2(2),
    RESERVA_PAYMENT(3),
    RESERVA_REPORT(4);

    companion object {
        /**
         * Scans every step for a matching code; an unmatched value such as 5 throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int): ReservaStep = values().first { it.value == value }
    }
}
