/*
 * Holds a token's type, number and modo, which Gson maps to the JSON keys named in each
 * annotation.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class TokenRaw(
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "number")
    val number: String,
    @SerializedName(value = "modo")
    val modo: String
)
