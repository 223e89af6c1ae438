/*
 * Immutable record joining price, validity dates, vehicle and client data; only vehiculo and
 * cliente may not be null.
 */
package pe.jaltavex.portales.features.soat.model

import java.time.LocalDateTime

data class SoatCotizacionModel(
    val cotizacionId: String?,
    val totalPrice: Double?,
    val startValidity: LocalDateTime?,
    val endValidity: LocalDateTime?,
    val vehiculo: SoatCotizacionVehiculoModel,
    val cliente: SoatCotizacionClientModel,
    val sdkResponse: String?,
    val orderNumber: String?,
)
