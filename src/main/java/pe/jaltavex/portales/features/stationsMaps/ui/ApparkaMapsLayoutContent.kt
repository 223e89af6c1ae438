/*
 * Builds ConstraintLayout content that shows an icon centred over a coloured text label, and
 * records the resulting constraints for a start/end layout. Each composition marks the tracker,
 * sets the composition source if it is still unknown, clears the scope and creates two references.
 * After each composition, a side effect snapshots the scope's constraints into a RawConstraintSet.
 * The file-level suppressions make internal ConstraintLayout types such as RawConstraintSet and
 * CompositionSource reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.apparkaLabel04Style700

@Composable
fun ConstraintLayoutScope.ApparkaMapsLayoutContent(
    contentTracker: MutableState<Unit?>,
    contentSource: Ref<CompositionSource>,
    recomposeChannel: Channel<RawConstraintSet>,
    startConstraintSet: MutableState<RawConstraintSet?>,
    endConstraintSet: MutableState<RawConstraintSet?>,
    imageResourceId: Int,
    colorPin: Color,
    text: String
) {
    // Written on every composition, so the tracker shows that this content ran; the value is
    // always Unit.
    contentTracker.value = Unit
    // Only Unknown is replaced, so a source already set by the caller is kept.
    if (contentSource.value == CompositionSource.Unknown) {
        contentSource.value = CompositionSource.Content
    }
    // Drops constraints from the previous pass so this pass starts from an empty scope.
    reset()
    val (icon, title) = createRefs()
    Image(
        painter = painterResource(id = imageResourceId),
        contentDescription = stringResource(id = R.string.image_default_content_description),
        modifier = Modifier
            .constrainAs(icon) {
                // Centring the icon on the title places the image and the text on one shared
                // centre.
                centerTo(title)
            }
            .height(28.dp)
            .width(28.dp)
    )
    Text(
        text = text,
        modifier = Modifier.constrainAs(title) {
            // The title is centred in the parent, which anchors the whole pair.
            centerTo(parent)
        },
        style = apparkaLabel04Style700.copy(color = colorPin),
        textAlign = TextAlign.Center
    )

    // First pass seeds both constraint sets; later passes push the new set to the channel.
    SideEffect {
        // The clone is a copy of this pass's constraints, taken from the scope's container.
        val newCs = RawConstraintSet(containerObject.clone())
        if (startConstraintSet.value == null || endConstraintSet.value == null) {
            startConstraintSet.value = newCs
            // Both ends hold the same instance, so they match until a later set is sent.
            endConstraintSet.value = startConstraintSet.value
        } else {
            // trySend does not suspend, and its result is ignored.
            recomposeChannel.trySend(newCs)
        }
    }
}
