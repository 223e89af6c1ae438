/*
 * Holds the reply Gson parses from JSON: an integer validacion code and a mensaje text.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class AfiliarPuntosResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
