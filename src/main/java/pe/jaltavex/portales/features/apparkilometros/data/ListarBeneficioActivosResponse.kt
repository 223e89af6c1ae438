/*
 * Holds the user's point balance and list of active benefits; the mapper keeps those two and drops
 * validacion and mensaje.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

data class ListarBeneficioActivosResponse(
    @SerializedName("UsuarioPuntos") val usuarioPuntos: Int,
    @SerializedName("Beneficios") val beneficios: List<BeneficioRaw> = emptyList(),
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
