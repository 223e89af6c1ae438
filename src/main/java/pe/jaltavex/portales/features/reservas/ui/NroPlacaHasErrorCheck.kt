/*
 * Error when the value is null, empty or only whitespace characters.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class NroPlacaHasErrorCheck {
    suspend operator fun invoke(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
