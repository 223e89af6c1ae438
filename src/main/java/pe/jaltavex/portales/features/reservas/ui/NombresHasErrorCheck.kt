/*
 * Non-null input; returns true when the text is empty or whitespace.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class NombresHasErrorCheck {
    suspend operator fun invoke(value: String): Boolean {
        return value.isBlank()
    }
}
