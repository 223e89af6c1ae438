/*
 * Uses the same two keys as UpdatePlacasRawResponse, validacion and mensaje.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class UpdateUserRawResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
