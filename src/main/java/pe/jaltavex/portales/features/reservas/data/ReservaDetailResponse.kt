/*
 * Holds one reservation's detail as parsed by Gson, each property bound to its @SerializedName
 * key; the nested guardiania, cancelacion and pago objects parse into their own response classes.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaDetailResponse(
    @SerializedName("placa") val placa: String,
    @SerializedName("fechaInicio") val fechaInicio: String,
    @SerializedName("fechaFin") val fechaFin: String,
    @SerializedName("guardiania") val guardiania: ReservaGuardianiaResponse,
    @SerializedName("cancelacion") val cancelacion: ReservaCancelacionResponse,
    @SerializedName("pago") val pago: ReservaPayResponse,
)
