/*
 * Gson-mapped single beach entry of a beach-list reply, read by asBeneficioPlayasModel.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class PlayaBeneficioRaw(
    @SerializedName("id")
    val id: Int,
    @SerializedName("idPlaya")
    val idPlaya: Int,
    @SerializedName("nombre")
    val nombre: String,
)
