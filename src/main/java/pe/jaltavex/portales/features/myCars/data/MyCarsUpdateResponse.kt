/*
 * Gson reply for a plate update: it echoes the user id and plates, and adds a nullable validation
 * code and a message.
 */
package pe.jaltavex.portales.features.myCars.data

import com.google.gson.annotations.SerializedName

data class MyCarsUpdateResponse(
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("placas")
    val placas: List<MyCarsEntity>,
    @SerializedName("validacion")
    val validation: Int?,
    @SerializedName("mensaje")
    val message: String
)
