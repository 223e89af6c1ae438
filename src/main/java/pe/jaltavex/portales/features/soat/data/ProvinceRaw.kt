/*
 * Holds one province's code and name, which Gson reads from "codigoProvincia" and
 * "nombreProvincia".
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class ProvinceRaw(
    @SerializedName("codigoProvincia") val provinceCode: String,
    @SerializedName("nombreProvincia") val provinceName: String
)
