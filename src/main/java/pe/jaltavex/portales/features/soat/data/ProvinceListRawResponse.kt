/*
 * Gson reads a response body into this: each "provincias" entry becomes a ProvinceRaw, next to the
 * integer "validacion" and the text "mensaje".
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class ProvinceListRawResponse(
    @SerializedName("provincias") val provinces: List<ProvinceRaw>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
