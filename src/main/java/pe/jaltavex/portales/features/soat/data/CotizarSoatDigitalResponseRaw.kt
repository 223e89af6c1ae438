/*
 * Quotation response deserialized by Gson, which asModel turns into a SoatCotizacionModel through
 * the vehicle and client converters.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * The asModel converter ignores validation and message, and a null cliente falls back to a default
 * client.
 */
data class CotizarSoatDigitalResponseRaw(
    @SerializedName("cotizacion")
    val cotizacionId: String?,
    @SerializedName("importe")
    val totalPrice: Double?,
    @SerializedName("vigenciaInicio")
    val startValidity: String?,
    @SerializedName("vigenciaFinal")
    val endValidity: String?,
    @SerializedName("vehiculo")
    val vehicle: SOATVehicleQuotationResponse,
    @SerializedName("cliente")
    val cliente: SOATClientQuotationResponse?,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
