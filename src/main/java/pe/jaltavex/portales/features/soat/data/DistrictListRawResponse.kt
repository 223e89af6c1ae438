/*
 * Gson reads a response body into this: each "distritos" entry becomes a DistrictRaw, next to the
 * integer "validacion" and the text "mensaje".
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class DistrictListRawResponse(
    @SerializedName("distritos") val districts: List<DistrictRaw>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
