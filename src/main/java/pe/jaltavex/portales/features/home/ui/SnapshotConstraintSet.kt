@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// Stores the current constraint set as start and end, or sends it to the channel once both are set
class SnapshotConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloning keeps later changes to the scope's container out of the captured set.
        val current = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot fills start and end with the same set. Later snapshots go to the
        // channel.
        if (start.value == null || end.value == null) {
            start.value = current
            end.value = current
        } else {
            // trySend never suspends. If the channel is full or closed, this set is dropped.
            channel.trySend(current)
        }
    }
}
