/*
 * Maps a reservation's pago JSON object through Gson; two properties are renamed, with tolerancia
 * reading segundosToleranciaActivo as a count of seconds and formaPagoId reading idFormaPago.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaPayResponse(
    @SerializedName("id") val id: String,
    @SerializedName("tipo") val tipo: String,
    @SerializedName("nroOperacion") val nroOperacion: String,
    @SerializedName("monto") val monto: Double,
    @SerializedName("segundosToleranciaActivo") val tolerancia: Long,
    @SerializedName("nroTarjeta") val nroTarjeta: String,
    @SerializedName("fechaPago") val fechaPago: String,
    @SerializedName("idFormaPago") val formaPagoId: Int,
)
