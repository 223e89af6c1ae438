/*
 * One promotion as Gson reads it; same shape as the product entity.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class PromocionEntity (
    @SerializedName("imagenURL")
    val imagenURL: String,
    @SerializedName("externalURL")
    val externalURL: String?
)
