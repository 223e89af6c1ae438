/*
 * Gson model of the token authorization reply.
 */
package pe.jaltavex.portales.features.wallet.data

import com.google.gson.annotations.SerializedName

/**
 * operationId is nullable; validation and message are declared non-null.
 */
data class AuthorizeTokenResponse(
    @SerializedName("idOperacion") val operationId: String?,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
