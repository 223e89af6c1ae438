/*
 * Null, "" and whitespace-only strings such as " " all return true.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class PaternoHasErrorCheck {
    suspend operator fun invoke(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
