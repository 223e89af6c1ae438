/*
 * Gson reads the validacion and mensaje keys into validation and message.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class UpdatePlacasRawResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
