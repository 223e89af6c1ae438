/*
 * Gson-mapped reply listing beach entries, plus a validation code and message.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class ListarBeneficioPlayaResponse(
    @SerializedName("Playas")
    val playas: List<PlayaBeneficioRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
