/*
 * Request body for the ticket lookup; Gson maps each field to its server key, such as codeBar to
 * idTicket.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

data class TicketRequestRaw(
    @SerializedName("correo")
    val correo: String,
    @SerializedName("idPortalespass")
    val idPortalespass: String,
    @SerializedName("idTicket")
    val codeBar: String,
    @SerializedName("idUsuario")
    val usuarioId: Int,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("idDescuento")
    val descuentos: List<String>,
    @SerializedName("so")
    val so: String = "google20"
)
