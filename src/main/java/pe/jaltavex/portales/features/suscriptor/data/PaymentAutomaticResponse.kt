/*
 * Gson response that carries a card token under "token", along with the service's validation code
 * and message.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.cards.data.CardTokenEntity

data class PaymentAutomaticResponse(
    @SerializedName("token")
    val data: CardTokenEntity,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
