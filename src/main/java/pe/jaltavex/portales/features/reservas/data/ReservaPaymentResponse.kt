/*
 * Gson-mapped payment reply holding the reserva detail, a validation flag and a server message.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaPaymentResponse(
    @SerializedName("reserva") val reserva: ReservaDetailResponse,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message : String
)
