/*
 * Records one payment: amount, tolerance, optional operation and card numbers, payment time, and a
 * FormaPagoType that can be reassigned.
 */
package pe.jaltavex.portales.features.reservas.model

import java.time.LocalDateTime

import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType

data class ReservaPagoModel(
    val id: String,
    val tipo: String,
    val nroOperacion: String?,
    val monto: Double,
    val tolerancia: Long,
    val nroTarjeta: String?,
    val fechaPago: LocalDateTime?,
    var type: FormaPagoType
)
