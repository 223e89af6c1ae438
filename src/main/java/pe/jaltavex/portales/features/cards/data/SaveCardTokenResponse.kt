/*
 * Reply to a save-card-token call: Gson reads "token" into data, plus the "validacion" code and
 * "mensaje".
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class SaveCardTokenResponse(
    @SerializedName(value = "token")
    val data: CardTokenEntity,
    @SerializedName(value = "validacion")
    val validation: Int,
    @SerializedName(value = "mensaje")
    val message: String
)
