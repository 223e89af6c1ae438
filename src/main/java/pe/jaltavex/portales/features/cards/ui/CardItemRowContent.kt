/*
 * Renders one lazy-list row by taking the card at the given index and passing it, with the
 * set-default and delete callbacks, to CardItemContent.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pe.jaltavex.portales.features.cards.model.CardModel

internal class CardItemRowContent(
    private val items: List<CardModel>,
    private val onSetDefaultToken: (CardModel) -> Unit,
    private val onDeleteToken: (CardModel) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val item = items[index]
        CardItemContent(
            model = item,
            onSetDefaultToken = onSetDefaultToken,
            onDeleteToken = onDeleteToken
        )
    }
}
