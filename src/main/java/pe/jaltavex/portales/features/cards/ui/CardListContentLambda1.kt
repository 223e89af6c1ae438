/*
 * Holds a singleton no-argument callback that does nothing.
 */
package pe.jaltavex.portales.features.cards.ui

import kotlin.jvm.internal.Lambda

internal object CardListContentLambda1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
