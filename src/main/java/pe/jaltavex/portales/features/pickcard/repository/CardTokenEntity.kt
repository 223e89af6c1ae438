/*
 * Converts a stored card token entity into the card-picking payment model, always tagged
 * TOKEN_CARD.
 */
package pe.jaltavex.portales.features.pickcard.repository

import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.features.cards.data.CardTokenEntity
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.util.Constants

fun CardTokenEntity.asPaymentTokenModel() = PaymentTokenModel(
    token = this.token,
    pan = "**** **** **** ${this.pan}",
    brand = Constants.toCardTokenBrand(this.brand),
    isDefult = this.defaultCard,
    provider = CardTokenProvider.valueOf(this.typeToken),
    cartTokenType = CartTokenType.TOKEN_CARD
)
