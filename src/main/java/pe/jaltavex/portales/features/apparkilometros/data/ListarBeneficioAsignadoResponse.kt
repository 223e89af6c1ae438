/*
 * Holds the benefits already assigned to the user, with the point balance, a validation code and a
 * message.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class ListarBeneficioAsignadoResponse(
    @SerializedName("UsuarioPuntos") val usuarioPuntos: Int,
    @SerializedName("beneficiosAsignados") val beneficiosAsignados: List<BeneficioAsignadoRaw>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
