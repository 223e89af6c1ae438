/*
 * Wraps the parked-vehicle response: the TicketLess array plus a validation code and a message.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaEventualVehicleParkedResponse(
    @SerializedName("TicketLess") val ticketless: List<EnUnaEventualTicketEntity>,
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String,
)
