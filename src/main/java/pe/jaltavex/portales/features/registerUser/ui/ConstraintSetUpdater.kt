/*
 * Captures the layout scope's current constraints as a RawConstraintSet and routes them into
 * shared state. The first capture fills both the start and end states with one set. Every later
 * capture is offered to a channel for its consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Wraps a clone of the container object rather than the live object itself.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())

        // The first snapshot seeds both states; later ones are queued on the channel.
        when {
            // If either state is still null, both are reseeded, so a null end alone also replaces
            // start. trySend never suspends and its result is ignored.
            start.value == null || end.value == null -> {
                start.value = constraintSet
                // end receives the very instance just stored in start.
                end.value = start.value
            }
            else -> channel.trySend(constraintSet)
        }
    }
}
