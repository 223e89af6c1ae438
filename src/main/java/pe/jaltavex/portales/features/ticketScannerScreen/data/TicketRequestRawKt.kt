/*
 * Converts raw ticket responses into app models. TicketResponseRaw.asModel hands each nested part
 * to its own mapper and skips any part that is null. Status conversion turns epoch seconds into
 * UTC LocalDateTime and joins whole amounts with hundredths into doubles. Payment conversion
 * parses its date and normalises the ticket text.
 */
@file:JvmName("TicketRequestRawKt")

package pe.jaltavex.portales.features.ticketScannerScreen.data

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType
import pe.jaltavex.portales.features.ticketScannerScreen.model.PagoModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.ParkingModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.StatusModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.util.Constants.toLocalDateTime

fun TicketResponseRaw.asModel() = TicketModel(
    operationId = this.operationId,
    ticketId = this.ticketId,
    estacionamientoId = this.estacionamientoId,
    estacionamiento = this.estacionamiento?.asParkingModel(),
    statusModel = this.status?.asStatusModel(),
    pago = this.pago?.asModel(),
)

/**
 * The arguments are positional, so their order must match the ParkingModel constructor exactly.
 */
fun ParkingInformationRaw.asParkingModel() = ParkingModel(
    id,
    name,
    latitude,
    longitude,
    address,
    image,
    services,
    horarios,
    moneda,
    price,
    priceDecimal,
    disponibilidad,
    tipotarifa,
    flagPagar,
    flagPropio,
    indicadorOcupacion,
    tarifaImagen,
    tarifas,
    flagTicketLess
)

/**
 * Timestamps are seconds multiplied by 1000 to get epoch millis; amounts add hundredths, so
 * totalPagar 12 with totalPagarDecimales 5 gives 12.05, and with 50 gives 12.5.
 */
fun StatusRaw.asStatusModel() = StatusModel(
    fechaSistema = LocalDateTime.ofInstant(Instant.ofEpochMilli(this.fechaSistema*1000), ZoneOffset.UTC),
    fechaRegistroTicket = LocalDateTime.ofInstant(Instant.ofEpochMilli(this.fechaRegistroTicket*1000), ZoneOffset.UTC),
    totalPagar = this.totalPagar + (this.totalPagarDecimales / 100.0),
    totalPagarconPortales = this.totalPagarconPortales + (this.totalPagarconPortalesDecimales / 100.0),
    precioOriginal = this.precioOriginal + (this.precioOriginalDecimal / 100.0),
    porcentajePortales = this.porcentajePortales,
    descuento = this.descuento
)

/**
 * A ticket that is blank after trimming, such as "  ", becomes null; formaPagoId is mapped through
 * FormaPagoType.fromInt.
 */
fun PagoRaw.asModel() = PagoModel(
    id = this.id,
    tipo = this.tipo,
    nroOperacion = this.nroOperacion,
    monto = this.monto,
    tolerancia = this.tolerancia,
    nroTarjeta = this.nroTarjeta,
    fechaPago = this.fechaPago.toLocalDateTime(),
    type = FormaPagoType.fromInt(this.formaPagoId),
    ticket = ticket?.trim()?.ifEmpty { null }
)
