/*
 * Reply carrying a token string, read from "token", along with the "validacion" code and "mensaje"
 * text.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class TokenSDKResponseRaw(
    @SerializedName(value = "token")
    val token: String,
    @SerializedName(value = "validacion")
    val validation: Int,
    @SerializedName(value = "mensaje")
    val message: String
)
