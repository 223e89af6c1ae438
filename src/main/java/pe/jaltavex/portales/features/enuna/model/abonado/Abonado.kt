/*
 * Holds a subscriber's identity document, display name and email as immutable strings.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

data class Abonado(
    val tipoDocumento: String,
    val nroDocumento: String,
    val cliente: String,
    val correo: String
)
