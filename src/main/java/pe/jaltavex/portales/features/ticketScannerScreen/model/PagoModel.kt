/*
 * Holds one payment's details; type is the only var, so it can be reassigned after construction,
 * which changes equality.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

import java.time.LocalDateTime

data class PagoModel(
    val id: String,
    val tipo: String,
    val nroOperacion: String?,
    val monto: Double,
    val tolerancia: Long,
    val nroTarjeta: String?,
    val fechaPago: LocalDateTime?,
    var type: FormaPagoType,
    val ticket: String? = null
)
