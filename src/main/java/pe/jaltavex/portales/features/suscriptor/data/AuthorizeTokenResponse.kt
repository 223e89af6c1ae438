/*
 * Gson model of a token authorization reply, read by SerializedName keys.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class AuthorizeTokenResponse(
    @SerializedName("idOperacion") val operationId: String,
    @SerializedName("idAutorizacion") val authorizationId: String,
    @SerializedName("fechaOperacion") val operationDate: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("brand") val brand: String?
)
