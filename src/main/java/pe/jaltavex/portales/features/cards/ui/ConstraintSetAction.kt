/*
 * Snapshots the constraint scope's current state into a RawConstraintSet and routes it. The first
 * run seeds the start and end states, and later runs send the snapshot through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.cards.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

class ConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Clones the container so that later changes to the scope don't alter a set already handed
        // on.
        val currentSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both get the same snapshot; once both are set, every
        // later snapshot goes to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = currentSet
            end.value = start.value
        } else {
            // trySend never suspends, so it can be called from a side effect.
            channel.trySend(currentSet)
        }
    }
}
