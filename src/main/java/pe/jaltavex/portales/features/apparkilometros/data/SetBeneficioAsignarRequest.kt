/*
 * Gson-mapped request body carrying a single id under the key "id".
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class SetBeneficioAsignarRequest(
    @SerializedName("id")
    val id: Int,
)
