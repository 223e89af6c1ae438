/*
 * Holds a ticket's system and registration times alongside its payment amounts; no property has a
 * default, so callers must pass every value.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

import java.time.LocalDateTime

data class StatusModel(
    val fechaSistema: LocalDateTime ,
    val fechaRegistroTicket: LocalDateTime ,
    val totalPagar: Double ,
    val totalPagarconPortales: Double ,
    val precioOriginal:Double,
    val porcentajePortales:Double,
    val descuento:Double
)
