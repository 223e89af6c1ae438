/*
 * Gson request body for the reservation search. fechaFin may be null, and idPlaya falls back to a
 * default.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaSearchRequest(
    @SerializedName("idPlaya") val playaId : Int = 214,
    @SerializedName("fechaInicio") val fechaInicio : String,
    @SerializedName("fechaFin") val fechaFin : String?
)
