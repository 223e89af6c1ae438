/*
 * Wraps a ReservaDetailRequest under the reserva key when Gson serializes it.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaPaymentRequest(
    @SerializedName("reserva") val reserva: ReservaDetailRequest,
)
