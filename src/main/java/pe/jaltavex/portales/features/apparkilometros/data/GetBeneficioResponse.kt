/*
 * Carries one benefit's detail together with the user's current point balance.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

/**
 * validacion and mensaje are not copied into the detail model.
 */
data class GetBeneficioResponse(
    @SerializedName("UsuarioPuntos") val usuarioPuntos: Int,
    @SerializedName("Beneficio") val beneficio: BeneficioDetalleRaw,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
