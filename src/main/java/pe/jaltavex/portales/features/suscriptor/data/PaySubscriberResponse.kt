/*
 * Gson response from the debt payment call; payme is nullable, so readers must handle a missing
 * authorization block.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class PaySubscriberResponse(
    @SerializedName("respuestaPayme")
    val payme: AuthorizeTokenResponse?,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
