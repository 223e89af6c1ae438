/*
 * Returns true for null or blank input; "  " counts as blank.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class NroDocumentoHasErrorCheck {
    suspend operator fun invoke(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
