/*
 * Gson-mapped payment record; each property reads the JSON key named in its annotation, so
 * tolerancia and formaPagoId differ from their wire names.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only ticket may be left out when building this in Kotlin, and it then defaults to null.
 */
data class PagoRaw(
    @SerializedName("id")
    val id :String,
    @SerializedName("tipo")
    val tipo :String,
    @SerializedName("nroOperacion")
    val nroOperacion :String,
    @SerializedName("monto")
    val monto :Double,
    @SerializedName("segundosToleranciaActivo")
    val tolerancia :Long,
    @SerializedName("nroTarjeta")
    val nroTarjeta :String,
    @SerializedName("fechaPago")
    val fechaPago :String,
    @SerializedName("idFormaPago")
    val formaPagoId :Int,
    @SerializedName("ticket")
    val ticket: String ?= null,
)
