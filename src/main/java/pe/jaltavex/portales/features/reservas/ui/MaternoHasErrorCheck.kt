/*
 * Flags an error for null, empty or whitespace-only input, e.g. "  ".
 */
package pe.jaltavex.portales.features.reservas.ui

internal class MaternoHasErrorCheck {
    suspend operator fun invoke(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
