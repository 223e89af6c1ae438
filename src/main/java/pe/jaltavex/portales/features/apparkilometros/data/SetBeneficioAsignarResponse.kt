/*
 * Gson-mapped reply to a benefit assignment, holding only a validation code and message.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class SetBeneficioAsignarResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
