/*
 * Holds one district's code and name, which Gson reads from "codigoDistrito" and "nombreDistrito".
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class DistrictRaw(
    @SerializedName("codigoDistrito") val districtCode: String,
    @SerializedName("nombreDistrito") val districtName: String
)
