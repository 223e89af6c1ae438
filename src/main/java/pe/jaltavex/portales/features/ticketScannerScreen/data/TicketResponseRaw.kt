/*
 * Holds a ticket response as Gson parses it, with each JSON key mapped onto the Kotlin property
 * named here.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only status, estacionamiento and pago are nullable, so those nested objects may be absent.
 */
data class TicketResponseRaw(
    @SerializedName("id")
    val operationId: String,
    @SerializedName("idTicket")
    val ticketId: String,
    @SerializedName("idEstacionamiento")
    val estacionamientoId: String,
    @SerializedName("status")
    val status: StatusRaw?,
    @SerializedName("estacionamiento")
    val estacionamiento: ParkingInformationRaw?,
    @SerializedName("pago")
    val pago: PagoRaw?,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
