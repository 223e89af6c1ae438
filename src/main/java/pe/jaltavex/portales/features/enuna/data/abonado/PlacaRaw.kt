/*
 * Gson maps the JSON keys idPlaca, placa and validaLPR onto one plate entry.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class PlacaRaw(
    @SerializedName("idPlaca") val placaId: Int,
    @SerializedName("placa") val placa: String,
    @SerializedName("validaLPR") val validaLPR: Int,
)
