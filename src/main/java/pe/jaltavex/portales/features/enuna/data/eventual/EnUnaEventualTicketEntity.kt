/*
 * Holds one ticket as Gson reads it from JSON, with the Spanish keys bound to these properties.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

/**
 * fechaSistema and fechaRegistroTicket are taken as seconds by getDate, which multiplies them by
 * 1000.
 */
data class EnUnaEventualTicketEntity(
    @SerializedName("idUsuario") var userId: Int,
    @SerializedName("placa") val vehiclePlate: String,
    @SerializedName("ticket") val ticketId: String,
    @SerializedName("playa") val parkingName: String,
    @SerializedName("Importe") val importe: Double = 0.0,
    @SerializedName("fechaSistema") val fechaSistema: Long = 0,
    @SerializedName("fechaRegistroTicket") val fechaRegistroTicket: Long = 0, // Fecha de registro del ticket del estacionamiento
    @SerializedName("recarga") val recarga: Int = 0, // 1 = recargado
)
