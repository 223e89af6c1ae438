/*
 * Reply to the save call; Gson maps the validacion and mensaje keys onto validation and message.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class SaveTerminoResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
