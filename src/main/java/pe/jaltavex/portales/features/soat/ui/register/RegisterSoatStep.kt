/*
 * Gives each of five steps a fixed integer from 0 to 4 and looks steps up by that integer.
 */
package pe.jaltavex.portales.features.soat.ui.register

enum class RegisterSoatStep(val value: Int) {
    SOAT_REGISTER_SEARCH(0),
    SOAT_REGISTER_VEHICULE(1),
    SOAT_REGISTER_TITULAR(2),
    SOAT_REGISTER_PAYMENT(3),
    SOAT_REGISTER_END(4);

    companion object {
        /**
         * first throws NoSuchElementException when no step has the value, for example 5.
         */
        fun fromInt(value: Int) = RegisterSoatStep.values().first { it.value == value }
    }
}
