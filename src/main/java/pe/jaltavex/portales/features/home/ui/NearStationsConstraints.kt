/*
 * Constraint block that puts a layout child 52 dp below the nearStations reference, with its end
 * on a vertical guideline and its width set by its content.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class NearStationsConstraints(
    private val nearStations: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            // The margin is measured from the bottom edge of nearStations, so moving or resizing
            // that element moves this child too.
            top.linkTo(nearStations.bottom, 52.dp)
            end.linkTo(endGuideline)
            width = Dimension.wrapContent
        }
    }
}
