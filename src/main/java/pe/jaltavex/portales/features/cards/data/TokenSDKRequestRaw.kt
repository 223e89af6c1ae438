/*
 * Request body carrying only the user id, sent under "idUsuario".
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class TokenSDKRequestRaw(
    @SerializedName(value = "idUsuario")
    val userId: Int
)
