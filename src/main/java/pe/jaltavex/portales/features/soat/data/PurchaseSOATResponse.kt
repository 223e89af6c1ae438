/*
 * Models the JSON reply of a SOAT purchase call, mapping its Spanish keys through Gson onto
 * English-named properties.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * The purchase details, including the nested AuthorizeTokenResponse, are all nullable; only
 * validation and message are declared non-null.
 */
data class PurchaseSOATResponse(
    @SerializedName("cotizacion")
    val cotizacionId: String?,
    @SerializedName("importe")
    val totalPrice: Double?,
    @SerializedName("vigenciaInicio")
    val startValidity: String?,
    @SerializedName("vigenciaFinal")
    val endValidity: String?,
    @SerializedName("poliza")
    val policy: String?,
    @SerializedName("respuestaPayme")
    val payme: AuthorizeTokenResponse?,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
