/*
 * Holds a singleton callback that accepts a CardModel and ignores it.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel
import kotlin.jvm.internal.Lambda

/**
 * Stateless, so one shared instance can serve as a default handler that does nothing.
 */
internal object CardListContentLambda2 : Lambda<Unit>(1), Function1<CardModel, Unit> {
    override fun invoke(it: CardModel) = Unit
}
