/*
 * Gson parses a JSON reply into this class, and each property takes the value of the key named in
 * its @SerializedName annotation.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key totalDescuento is read into the property named descuento, while every other
 * property keeps its key's name.
 */
data class StatusRaw(
    @SerializedName("fechaSistema") val fechaSistema: Long,
    @SerializedName("fechaRegistroTicket") val fechaRegistroTicket: Long,
    @SerializedName("totalPagar") val totalPagar: Double,
    @SerializedName("totalPagarDecimales") val totalPagarDecimales: Double,
    @SerializedName("totalPagarconPortales") val totalPagarconPortales: Double,
    @SerializedName("totalPagarconPortalesDecimales") val totalPagarconPortalesDecimales: Double,
    @SerializedName("precioOriginal") val precioOriginal: Double,
    @SerializedName("precioOriginalDecimal") val precioOriginalDecimal: Double,
    @SerializedName("porcentajePortales") val porcentajePortales: Double,
    @SerializedName("totalDescuento") val descuento: Double
)
