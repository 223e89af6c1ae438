/*
 * Pairs a numeric tarifa id with its text description.
 */
package pe.jaltavex.portales.features.reservas.model

data class ReservaTarifaModel(
    val id: Int,
    val descripcion: String
)
