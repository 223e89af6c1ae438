/*
 * Turns network movement data into UI models and substitutes defaults for nulls; the response
 * converter maps each entry through the per-movement converter.
 */
@file:JvmName("MovementEntityKt")

package pe.jaltavex.portales.features.movimientos.data

import pe.jaltavex.portales.features.movimientos.model.BalanceDetailsModel
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.util.Constants

fun MovementEntity.asBalanceDetailsModel() = BalanceDetailsModel(
    with(Constants) { fecha.toLocalDateTime() },
    movimiento.orEmpty(),
    color.orEmpty(),
    monto.orEmpty(),
    concepto.orEmpty(),
    playa.orEmpty()
)

/**
 * A response whose fields are all null becomes "S/", "0.00", "0.00" and an empty list.
 */
fun MovementResponse.asBalanceModel() = BalanceModel(
    moneda ?: "S/",
    saldo ?: "0.00",
    ahorro ?: "0.00",
    movimientos.orEmpty().map { it.asBalanceDetailsModel() }
)
