/*
 * Gson-mapped reply holding the user's points and the list of assigned benefit history entries,
 * plus a validation code and message.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class ListarBeneficioHistorialResponse(
    @SerializedName("UsuarioPuntos")
    val usuarioPuntos: Int,
    @SerializedName("beneficiosAsignados")
    val beneficiosAsignados: List<BeneficioHistorialRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
