/*
 * Captures the constraints declared in a ConstraintLayout scope once composition is applied. The
 * first capture seeds both the start and end states, and every later capture goes onto the channel
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSnapshotLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): Function0<Unit> {

    override fun invoke() {

        val updated = RawConstraintSet(this.scope.containerObject.clone())
        if (this.start.value != null && this.end.value != null) {
            // trySend never suspends and its result is discarded, so a snapshot the channel cannot
            // accept is dropped.
            this.channel.trySend(updated)
            return
        }

        this.start.value = updated
        this.end.value = this.start.value
    }
}
