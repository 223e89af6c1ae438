/*
 * Holds one balance movement; only the date may be null, and the amount stays a string.
 */
package pe.jaltavex.portales.features.movimientos.model

import java.time.LocalDateTime

data class BalanceDetailsModel (
    val date: LocalDateTime?,
    val movement: String,
    val color: String,
    val amount: String,
    val concepto: String,
    val playa: String
)
