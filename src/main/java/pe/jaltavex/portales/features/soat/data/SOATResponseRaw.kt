/*
 * Gson maps this SOAT reply's Spanish JSON keys onto a user id, vehicle, validation code and
 * message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class SOATResponseRaw(
    @SerializedName("idUsuario")
    val userId: Int = 0,
    @SerializedName("placa")
    val vehicle: VehicleRaw,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
