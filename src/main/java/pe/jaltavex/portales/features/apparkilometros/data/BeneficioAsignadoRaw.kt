/*
 * Holds one assigned benefit as Gson reads it from JSON: the nested BeneficioRaw, its
 * idUsuarioBeneficio, a codigo, and playa with an idPlaya that may be null.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class BeneficioAsignadoRaw(
    @SerializedName("Beneficio") val beneficio: BeneficioRaw,
    @SerializedName("idUsuarioBeneficio") val idUsuarioBeneficio: Int,
    @SerializedName("inicio") val inicio: String,
    @SerializedName("final") val final: String,
    @SerializedName("codigo") val codigo: String,
    @SerializedName("idPlaya") val idPlaya: Int?,
    @SerializedName("playa") val playa: String
)
