/*
 * Response to a token authorization, mapped by Gson, carrying the operation id and its date.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class AuthorizeTokenResponse(
    @SerializedName("idOperacion")
    val operationId: String?,
    @SerializedName("fechaOperacion")
    val fechaOperacion: String?
)
