/*
 * Converts between the API records and the CarModel types in both directions, field by field, so
 * that reading and updating cars use the same shape.
 */
package pe.jaltavex.portales.features.myCars.data

import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.features.myCars.model.CarModelExcepcion

/**
 * Nested exception lists are mapped element by element, so an empty list stays empty.
 */
fun MyCarsEntity.asTicketModel() = CarModel(
    id = id,
    placa = placa,
    flagPicoPlaca = flagPicoPlaca,
    ticketLess = ticketLess,
    excepcion = excepcion.map { it.asTicketModel() }
)

fun MyCarsEntityException.asTicketModel() = CarModelExcepcion(
    id = id,
    nombre = nombre
)

fun CarModel.ToRaw() = MyCarsEntity(
    id = id,
    placa = placa,
    flagPicoPlaca = flagPicoPlaca,
    ticketLess = ticketLess,
    excepcion = excepcion.map { it.ToRaw() }
)

fun CarModelExcepcion.ToRaw() = MyCarsEntityException(
    id = id,
    nombre = nombre
)
