/*
 * Gson-mapped body of the promotions request: a status flag, a server message and the promotion
 * entries.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class GetPromocionesResponse (
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("promociones")
    val promociones: List<PromocionEntity>
)
