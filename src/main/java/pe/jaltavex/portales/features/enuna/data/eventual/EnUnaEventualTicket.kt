/*
 * Maps the Gson-parsed ticket entities into the ticket UI models, turning the numeric date fields
 * into UTC LocalDateTime values and recarga into a boolean flag.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicket
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicketless

/**
 * Only a recarga of exactly 1 sets isInsufficientBalance; 0, which is the default, and any other
 * value leave it false.
 */
fun EnUnaEventualTicketEntity.asTicketModel() = EnUnaEventualTicket(
    plate = vehiclePlate,
    ticketId = ticketId,
    parkingName = parkingName,
    importe = importe,
    isInsufficientBalance = recarga == 1,
    systemDate = getDate(fechaSistema),
    registerTicketDate = getDate(fechaRegistroTicket)
)

/**
 * Maps every entity in order; validation and message are not carried into the result.
 */
fun EnUnaEventualVehicleParkedResponse.asEnUnaEventualTicketless(): EnUnaEventualTicketless {
    val uiModels = ticketless.map { entity -> entity.asTicketModel() }.toList()
    return EnUnaEventualTicketless(ticketless = uiModels)
}

private fun getDate(milliSeconds: Long): LocalDateTime {
    // The value is scaled by 1000 before being read as epoch milliseconds, so it is treated as
    // seconds: an input of 90 becomes 90000 ms, ninety seconds after the epoch.
    val instant: Instant = Instant.ofEpochMilli(milliSeconds * 1000)
    // Using the UTC zone means the LocalDateTime shows UTC wall-clock time, not the device's own
    // time zone.
    val zonedDateTime: ZonedDateTime = instant.atZone(ZoneId.of("UTC"))
    return zonedDateTime.toLocalDateTime()
}
