/*
 * Gson-mapped list reply: validacion code, mensaje text, and the cards under the "token" key.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class CardTokenListResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("token")
    val data: List<CardTokenEntity>
)
