/*
 * Holds one vehicle's SOAT status, with an optional company and validity dates.
 */
package pe.jaltavex.portales.features.soat.model

import java.time.LocalDate

/**
 * Unless passed in, isExpired is fixed at construction: true when finVigencia is on or before
 * today, and false when it is null or later.
 */
data class SoatModel(
    val vehicleId: Int = 0,
    val vehiclePlate: String,
    val ticketLess: Boolean = false,
    val company: String? = null,
    val inicioVigencia: LocalDate? = null,
    val finVigencia: LocalDate? = null,
    val flagPicoPlaca: Boolean = false,
    val picoPlacaMessage: String,
    val isExpired: Boolean = if (finVigencia != null && finVigencia <= LocalDate.now()) true else false
)
