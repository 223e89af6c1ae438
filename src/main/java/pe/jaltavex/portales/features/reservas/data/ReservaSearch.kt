/*
 * Maps the search response and its nested parts to domain models, parsing the server timestamps
 * and moving them five hours back.
 */
package pe.jaltavex.portales.features.reservas.data

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import pe.jaltavex.portales.features.reservas.model.ReservaCancelacionModel
import pe.jaltavex.portales.features.reservas.model.ReservaGuardianiaModel
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.reservas.model.ReservaTarifaModel

/**
 * The 'Z' is quoted, so it is matched as a literal character and no offset is read. The input must
 * have exactly three fraction digits.
 */
val reservas_formarter_date = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

/**
 * Converts the search response to the model, shifting the UTC dates back by 5 hours.
 */
fun ReservaSearchResponse.asModel(): ReservaModel {
    // For example, the server value T03:00:00.000Z becomes 22:00 on the previous day. sdkResponse
    // and orderNumber start as null.
    return ReservaModel(
        id , playaId,cajaId,
        fechaInicio = LocalDateTime.parse(fechaInicio, reservas_formarter_date)
            .plusHours(-5),
        fechaFin = LocalDateTime.parse(fechaFin, reservas_formarter_date)
            .plusHours(-5),
        guardiania = guardiania.asModel(), tarifa = tarifa.asModel(), cancelacion = cancelacion.asModel(),
        sdkResponse = null, orderNumber = null
    )
}

fun ReservaGuardianiaResponse.asModel(): ReservaGuardianiaModel {
    return ReservaGuardianiaModel(
        importe = importe, dias = dias, total = total
    )
}

fun ReservaTarifaResponse.asModel(): ReservaTarifaModel {
    return ReservaTarifaModel(id , descripcion)
}

fun ReservaCancelacionResponse.asModel(): ReservaCancelacionModel {
    return ReservaCancelacionModel (
        importe, porcentaje, total
    )
}
