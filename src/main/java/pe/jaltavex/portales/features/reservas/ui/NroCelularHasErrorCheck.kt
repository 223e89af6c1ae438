/*
 * True means error: the value is null, or blank like "" or " ".
 */
package pe.jaltavex.portales.features.reservas.ui

internal class NroCelularHasErrorCheck {
    suspend operator fun invoke(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
