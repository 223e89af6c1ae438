/*
 * Snapshots the constraints that a ConstraintLayoutScope has built into a RawConstraintSet. The
 * first snapshot seeds both the start and end states, and later snapshots go to a channel. The
 * suppressions allow the code to use the library's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ApplyConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        // The clone keeps later edits to the scope's container out of the stored snapshot.
        val set = RawConstraintSet(scope.containerObject.clone())
        when {
            // Until both states are set, one snapshot fills both of them, so start and end begin
            // equal.
            start.value == null || end.value == null -> {
                start.value = set
                end.value = start.value
            }

            else -> channel.trySend(set)
        }
    }
}
