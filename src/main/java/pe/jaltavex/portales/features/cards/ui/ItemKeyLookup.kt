/*
 * Adapts a per-card key function to an index-based lookup by reading the card at that index.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel

internal class ItemKeyLookup(
    private val key: (CardModel) -> Any?,
    private val items: List<CardModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key.invoke(items[index])
}
