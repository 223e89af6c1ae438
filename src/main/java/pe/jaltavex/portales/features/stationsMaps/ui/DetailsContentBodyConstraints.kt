/*
 * Supplies the constraint block for the details body: it sits 22 dp below the header, 16 dp inside
 * each vertical guideline, and ends at the footer's top edge.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DetailsContentBodyConstraints(
    private val header: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val footer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom, 22.dp)
        constrainAs.start.linkTo(startGuideline, 16.dp)
        constrainAs.end.linkTo(endGuideline, 16.dp)
        constrainAs.bottom.linkTo(footer.top)
        // Both sizes fill to the linked anchors, so the width is the guideline gap minus 32 dp and
        // the height is the header-to-footer gap minus 22 dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
