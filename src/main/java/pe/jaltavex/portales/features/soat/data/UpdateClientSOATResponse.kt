/*
 * Holds the parsed reply to a SOAT client update: the quotation id, amount, validity range and
 * policy, plus a validation code and message that, unlike the rest, are declared non-null.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class UpdateClientSOATResponse(
    @SerializedName("cotizacion") val cotizacionId: String?,
    @SerializedName("importe") val totalPrice: Double?,
    @SerializedName("vigenciaInicio") val startValidity: String?,
    @SerializedName("vigenciaFinal") val endValidity: String?,
    @SerializedName("poliza") val policy: String?,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
