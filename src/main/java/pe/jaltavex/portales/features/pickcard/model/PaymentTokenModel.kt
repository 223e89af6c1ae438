/*
 * Holds display data for one saved payment token: masked number, brand, default flag, provider and
 * token kind.
 */
package pe.jaltavex.portales.features.pickcard.model

import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.domain.CartTokenType

data class PaymentTokenModel(
    val token: String,
    val pan: String?,
    val brand: String,
    val isDefult: Boolean,
    val provider: CardTokenProvider,
    val cartTokenType: CartTokenType
)
