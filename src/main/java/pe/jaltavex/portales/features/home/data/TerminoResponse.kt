/*
 * Reply to the terminos query; Gson maps validacion and mensaje to English names and keeps
 * flagTerminos unchanged.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class TerminoResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
    @SerializedName("flagTerminos") val flagTerminos: Boolean
)
