/*
 * Holds one reservation as plain data: a time window, nested guardiania and tarifa models, and
 * optional cancelacion, cliente and pago models.
 */
package pe.jaltavex.portales.features.reservas.model

import java.time.LocalDateTime

/**
 * isInvoice is the only mutable field; sdkResponse and orderNumber have no defaults, so each
 * caller must pass them, even if null.
 */
data class ReservaModel(
    val id: String,
    val playId: Int,
    val cajaId: String,
    val fechaInicio: LocalDateTime,
    val fechaFin: LocalDateTime,
    val guardiania: ReservaGuardianiaModel,
    val tarifa: ReservaTarifaModel,
    val cancelacion: ReservaCancelacionModel? = null,
    val cliente: ReservaClienteModel? = null,
    var isInvoice: Boolean = false,
    val razonSocial: String? = null,
    val ruc: String? = null,
    val so: String? = null,
    val imei: String? = null,
    val pago: ReservaPagoModel? = null,
    val sdkResponse: String?,
    val orderNumber: String?
)
