/*
 * Maps raw vehicle data to SoatModel, converting integer flags to booleans and date strings to
 * LocalDate.
 */
package pe.jaltavex.portales.features.soat.data

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import pe.jaltavex.portales.features.soat.model.SoatModel

/**
 * For ticketLess and flagPicoPlaca, only exactly 1 yields true; 0 or any other number yields
 * false.
 */
internal fun VehicleRaw.asSoatModel(): SoatModel = SoatModel(
    vehicleId = vehicleId,
    vehiclePlate = vehiclePlate,
    ticketLess = ticketLess == 1,
    company = company,
    inicioVigencia = inicioVigencia.parseDate(),
    finVigencia = finVigencia.parseDate(),
    flagPicoPlaca = flagPicoPlaca == 1,
    picoPlacaMessage = picoPlacaMessage
)

/**
 * Returns null for null or empty text; otherwise parses yyyyMMdd, throwing DateTimeParseException
 * when the text does not fit that pattern.
 */
internal fun String?.parseDate(): LocalDate? {
    val pattern = "yyyyMMdd"
    return if (this != null && this.isNotEmpty()) LocalDate.parse(
        this,
        DateTimeFormatter.ofPattern(pattern)
    )
    else null
}
