/*
 * Holds one reservation search result as Gson parses it, with nested guardiania, tarifa and
 * cancelacion objects; only validation is declared nullable.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

/**
 * The serialized names fix the JSON keys, so renaming a property such as playaId or message does
 * not change parsing.
 */
data class ReservaSearchResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("idPlaya")
    val playaId: Int,
    @SerializedName("idCaja")
    val cajaId: String,
    @SerializedName("fechaInicio")
    val fechaInicio: String,
    @SerializedName("fechaFin")
    val fechaFin: String,
    @SerializedName("guardiania")
    val guardiania: ReservaGuardianiaResponse,
    @SerializedName("tarifa")
    val tarifa: ReservaTarifaResponse,
    @SerializedName("cancelacion")
    val cancelacion: ReservaCancelacionResponse,
    @SerializedName("validacion")
    val validation: Int?,
    @SerializedName("mensaje")
    val message: String
)
