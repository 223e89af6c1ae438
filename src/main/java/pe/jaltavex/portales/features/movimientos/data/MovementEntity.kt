/*
 * Gson-mapped movement record with every field nullable, so a missing JSON key comes through as
 * null; the converters in MovementEntityKt replace those nulls.
 */
package pe.jaltavex.portales.features.movimientos.data

import com.google.gson.annotations.SerializedName

data class MovementEntity(
    @SerializedName("fecha")
    val fecha: String?,
    @SerializedName("movimiento")
    val movimiento: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("monto")
    val monto: String?,
    @SerializedName("concepto")
    val concepto: String?,
    @SerializedName("playa")
    val playa: String?
)
