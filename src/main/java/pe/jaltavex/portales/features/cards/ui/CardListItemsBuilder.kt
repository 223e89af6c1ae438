/*
 * Fills a LazyListScope with one row per card. The row count comes from the list size, each row's
 * content type comes from ItemContentTypeLookup over ItemContentTypeDefault, and
 * CardItemRowContent draws each row.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.foundation.lazy.LazyListScope
import pe.jaltavex.portales.features.cards.model.CardModel

internal class CardListItemsBuilder(
    private val cards: List<CardModel>,
    private val onSetDefaultToken: (CardModel) -> Unit,
    private val onDeleteToken: (CardModel) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val items = cards
        val onSetDefault = onSetDefaultToken
        val onDelete = onDeleteToken
        val contentType = ItemContentTypeDefault

        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeLookup(contentType, items),
            itemContent = CardItemRowContent(items, onSetDefault, onDelete)
        )
    }
}
