/*
 * Gson-mapped points reply: a level and its description, a range from rangoInicial to rangoFinal,
 * a point count and two flags, plus a validation code and message.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class PuntosResponse(
    @SerializedName("descripcion")
    val descripcion: String,
    @SerializedName("nivel")
    val nivel: String,
    @SerializedName("rangoInicial")
    val rangoInicial: Int,
    @SerializedName("rangoFinal")
    val rangoFinal: Int,
    @SerializedName("flagFinal")
    val flagFinal: Boolean,
    @SerializedName("puntos")
    val puntos: Int,
    @SerializedName("flagPuntos")
    val flagPuntos: Boolean,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
