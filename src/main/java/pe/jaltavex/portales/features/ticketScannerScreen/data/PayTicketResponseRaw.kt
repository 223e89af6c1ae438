/*
 * Gson parses a JSON reply into this class; pago and ticket are nullable, so either may be absent.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

data class PayTicketResponseRaw(
    @SerializedName("pago") val pago: PagoRaw?,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
    @SerializedName("ticket") val ticket: String? = null,
)
