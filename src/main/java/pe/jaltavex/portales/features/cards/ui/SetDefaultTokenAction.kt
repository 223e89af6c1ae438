/*
 * Holds a no-argument action that passes its captured card to the set-default callback when
 * invoked.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.cards.model.CardModel
import kotlin.jvm.internal.Lambda

internal class SetDefaultTokenAction(
    private val onSetDefaultToken: (CardModel) -> Unit,
    private val item: CardModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onSetDefaultToken(item)
}
