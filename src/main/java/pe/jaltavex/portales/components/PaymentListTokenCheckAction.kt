/*
 * Click callback bound to one card that passes that card to onCheckedChange.
 */
package pe.jaltavex.portales.components

import pe.jaltavex.portales.features.cards.model.CardModel

private class PaymentListTokenCheckAction(
    private val onCheckedChange: (CardModel) -> Unit,
    private val token: CardModel
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(token)
    }
}
