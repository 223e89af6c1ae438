/*
 * Holds the inputs of one purchase as a single immutable value: placa, a start date, a tarifa
 * item, seven weekday flags, two check flags, a station, a quantity and a total.
 */
package pe.jaltavex.portales.features.suscriptor.model

import java.time.LocalDate

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

/**
 * Only sdkResponse and orderNumber may be null; every other field must be given.
 */
data class PurchaseAbonadoModel(
    val placa: String,
    val startDate: LocalDate,
    val tarifa: ItemModel,
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean,
    val checkTermino: Boolean,
    val checkPolitica: Boolean,
    val station: ParkingModel,
    val cantidad: Int,
    val total: Double,
    val sdkResponse: String?,
    val orderNumber: String?
)
