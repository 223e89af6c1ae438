/*
 * Ticket request built by getTicketLess, whose playaId is parsed from the station id string.
 */
package pe.jaltavex.portales.features.ticketless.data

import com.google.gson.annotations.SerializedName

data class TicketLessRequestRaw(
    @SerializedName("idPlaya") val playaId: Int,
    @SerializedName("numeroPlaca") val plate: String,
    @SerializedName("imei") val imei: String,
    @SerializedName("so") val so: String
)
