/*
 * Holds one benefit-history entry with the same fields and JSON keys as BeneficioAsignadoRaw,
 * though Kotlin treats the two as separate, unrelated types.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class BeneficioHistorialRaw(
    @SerializedName("Beneficio") val beneficio: BeneficioRaw,
    @SerializedName("idUsuarioBeneficio") val idUsuarioBeneficio: Int,
    @SerializedName("inicio") val inicio: String,
    @SerializedName("final") val final: String,
    @SerializedName("codigo") val codigo: String,
    @SerializedName("idPlaya") val idPlaya: Int?,
    @SerializedName("playa") val playa: String
)
