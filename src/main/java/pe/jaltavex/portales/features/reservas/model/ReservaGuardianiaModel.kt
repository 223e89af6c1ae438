/*
 * Holds a reservation's guardiania importe, day count and total; nothing here computes total.
 */
package pe.jaltavex.portales.features.reservas.model

data class ReservaGuardianiaModel(
    val importe: Double,
    val dias: Int,
    val total: Double
)
