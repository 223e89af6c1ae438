package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel

// contentType por defecto de los items: siempre null
internal object ItemContentTypeDefault : (CardModel) -> Any? {
    /**
     * Null gives every card the same content type for composition reuse.
     */
    override fun invoke(item: CardModel): Any? = null
}
