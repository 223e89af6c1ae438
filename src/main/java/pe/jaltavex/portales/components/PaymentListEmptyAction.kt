/*
 * Card callback that ignores the CardModel it is given.
 */
package pe.jaltavex.portales.components

import pe.jaltavex.portales.features.cards.model.CardModel

private object PaymentListEmptyAction : (CardModel) -> Unit {
    override fun invoke(it: CardModel) {}
}
