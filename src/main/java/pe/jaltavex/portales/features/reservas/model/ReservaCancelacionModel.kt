/*
 * Holds a reservation's cancellation amounts as doubles, with no computation or checks.
 */
package pe.jaltavex.portales.features.reservas.model

data class ReservaCancelacionModel(
    val importe: Double,
    val porcentaje: Double,
    val total: Double
)
