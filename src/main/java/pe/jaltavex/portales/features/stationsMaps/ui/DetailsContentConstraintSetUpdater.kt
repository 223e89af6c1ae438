/*
 * Takes a snapshot of the scope's current constraints as a new RawConstraintSet on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class DetailsContentConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // While either slot is still null, the snapshot is stored instead of sent; after that,
        // every snapshot goes to the channel, and the result of trySend is ignored.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            start.value = set
            // Here end reads start back, so both slots hold the very same set object.
            end.value = start.value
        }
    }
}
