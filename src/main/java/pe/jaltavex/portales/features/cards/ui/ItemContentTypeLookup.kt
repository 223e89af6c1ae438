/*
 * Adapts a per-card contentType function to the index-based form that LazyListScope.items expects,
 * by reading items at that index.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel

internal class ItemContentTypeLookup(
    private val contentType: (CardModel) -> Any?,
    private val items: List<CardModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
