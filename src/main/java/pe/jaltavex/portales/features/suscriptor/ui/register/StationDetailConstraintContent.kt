/*
 * Builds the content of a ConstraintLayout for one parking station. Each run resets the scope,
 * declares three guidelines and constrains a row that holds a circular image next to the station's
 * title and address. After composition, a remembered SideEffect snapshots the declared constraints
 * into the shared start/end states or the channel. The tracker, composition source, scope, channel
 * and states are all passed in, and this class only writes to them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.ui.AddressStation
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapTitle

private class StationDetailConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val location: ParkingModel
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tracker is assigned on every run. The composition source becomes Content only while
        // it is still Unknown, so a source already recorded is kept.
        this.contentTracker.value = Unit
        if (this.compositionSource.value == CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }

        // Clears earlier declarations so that a recomposition declares guidelines and references
        // afresh instead of adding to the previous set. It must come before the create calls
        // below.
        this.scope.reset()

        // All three guidelines sit at 0dp on the top, start and end edges, so the 16dp margins in
        // the constrain block are the only inset.
        val topGuide = this.scope.createGuidelineFromTop(0.dp)
        val startGuideline = this.scope.createGuidelineFromStart(0.dp)
        val endGuideline = this.scope.createGuidelineFromEnd(0.dp)

        // All three references are created, only the first one is constrained
        val (row, secondRef, thirdRef) = this.scope.createRefs()

        // Rebuilt only when one of the anchors differs from the previous composition.
        val constrainBlock = remember(topGuide, startGuideline, endGuideline) {
            ConstrainGuidelinesLambda(
                topGuide = topGuide,
                startGuideline = startGuideline,
                endGuideline = endGuideline
            )
        }

        // Inside the row, the 60dp circular image is measured first and the weighted column takes
        // what remains. For example, a 328dp row leaves 268dp for the column, or 258dp after its
        // 10dp start padding.
        val rowModifier = with(this.scope) {
            Modifier.constrainAs(row, constrainBlock)
        }.fillMaxWidth()

        // Main Content
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {

                Surface(
                    modifier = Modifier.size(60.dp), //image size
                    shape = CircleShape,
                    content = { StationImageContent(this@StationDetailConstraintContent.location)() }
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        ApparkaMapTitle(Modifier, this@StationDetailConstraintContent.location.name)
                        AddressStation(item = this@StationDetailConstraintContent.location)
                    }
                )
            }
        )

        // Keyed on scope and channel. SideEffect runs it after every successful composition, so it
        // reads the constraints declared in this pass.
        val snapshot = remember(this.scope, this.channel) {
            ConstraintSetSnapshotLambda(
                scope = this.scope,
                start = this.start,
                end = this.end,
                channel = this.channel
            )
        }
        SideEffect(snapshot)
    }

}
