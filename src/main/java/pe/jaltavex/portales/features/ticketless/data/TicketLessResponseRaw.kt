/*
 * Gson-parsed ticketless response; SerializedName maps the Spanish JSON keys onto ticket id,
 * validation code and message.
 */
package pe.jaltavex.portales.features.ticketless.data

import com.google.gson.annotations.SerializedName

data class TicketLessResponseRaw(
    @SerializedName("idTicket")
    val ticketId: String,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
