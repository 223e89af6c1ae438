/*
 * Request body that wraps a TokenRaw under the JSON key "token".
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class DeleteCardTokenRequest(
    @SerializedName("token")
    val token: TokenRaw
)
