/*
 * Maps each CardModel to its token, returned typed as Any?.
 */
package pe.jaltavex.portales.components

import pe.jaltavex.portales.features.cards.model.CardModel

private object PaymentListTokenMapper : (CardModel) -> Any? {
    override fun invoke(card: CardModel): Any? = card.token
}
