/*
 * Holds a reservation client's identity, contact and plate fields as unvalidated strings.
 */
package pe.jaltavex.portales.features.reservas.model

data class ReservaClienteModel(
    val nombres: String,
    val apellidos: String,
    val tipoDocumento: String,
    val nroDocumento: String,
    val nroCelular: String,
    val correo: String,
    val placa: String
)
