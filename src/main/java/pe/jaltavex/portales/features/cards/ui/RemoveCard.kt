/*
 * Card callback that forwards the chosen CardModel to the view model's remove method.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel

internal class RemoveCard(
    private val viewModel: CardViewModel
) : (CardModel) -> Unit {
    override fun invoke(card: CardModel) {
        viewModel.remove(card)
    }
}
