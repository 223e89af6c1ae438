/*
 * Subscriber identity: document type and number, plus cliente and correo text.
 */
package pe.jaltavex.portales.features.suscriptor.model

data class AbonadoModel(
    val tipoDocumento: String,
    val nroDocumento: String,
    val cliente: String,
    val correo: String
)
