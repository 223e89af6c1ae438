/*
 * Wraps a single ReservaPagoModel and carries no other fields.
 */
package pe.jaltavex.portales.features.reservas.model

data class ReservaTransactionModel(
    val pago: ReservaPagoModel
)
