/*
 * Holds a movements response as Gson decodes it: each field takes the JSON key named in its
 * SerializedName, and currency, balance and savings stay nullable strings.
 */
package pe.jaltavex.portales.features.movimientos.data

import com.google.gson.annotations.SerializedName

data class MovementResponse (
    @SerializedName("moneda")
    val moneda: String?,

    @SerializedName("movimientos")
    val movimientos: List<MovementEntity>,

    @SerializedName("saldo")
    val saldo: String?,

    @SerializedName("ahorro")
    val ahorro: String?,

    @SerializedName("validacion")
    val validation: Int?,

    @SerializedName("mensaje")
    val message: String
)
