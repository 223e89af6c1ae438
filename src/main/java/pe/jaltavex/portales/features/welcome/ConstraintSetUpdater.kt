/*
 * Each call copies the ConstraintLayoutScope's current constraints into a RawConstraintSet. While
 * either holder is still null, the copy seeds both the start and the end holder with the same set.
 * Once both are filled, later copies are offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.welcome

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val startConstraintSetHolder: MutableState<RawConstraintSet?>,
    private val endConstraintSetHolder: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The container is cloned so that later edits to the scope can't change this snapshot.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // Once both holders are seeded, later captures go through the channel
        if (startConstraintSetHolder.value != null && endConstraintSetHolder.value != null) {
            channel.trySend(constraintSet)
            return
        }
        startConstraintSetHolder.value = constraintSet
        endConstraintSetHolder.value = startConstraintSetHolder.value
    }
}
