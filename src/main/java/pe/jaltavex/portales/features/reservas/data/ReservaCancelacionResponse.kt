/*
 * Holds a reservation's cancellation charge (importe, porcentaje, total) as a Gson-mapped object
 * with matching JSON keys.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaCancelacionResponse(
    @SerializedName("importe")     val importe: Double,
    @SerializedName("porcentaje")  val porcentaje: Double,
    @SerializedName("total")       val total: Double
)
