/*
 * Gson-mapped request body pairing an idUsuarioBeneficio with an idPlaya.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class SetBeneficioPlayaAsignarRequest(
    @SerializedName("idUsuarioBeneficio")
    val idUsuarioBeneficio: Int,
    @SerializedName("idPlaya")
    val idPlaya: Int,
)
