/*
 * Anchors an element's top directly on the given horizontal guide with no offset and insets it 16
 * dp inside each vertical guideline.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DetailsContentTopGuideConstraints(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topGuide, 0.dp)
        constrainAs.start.linkTo(startGuideline, 16.dp)
        constrainAs.end.linkTo(endGuideline, 16.dp)
        // Only the width is tied to the constraints, so the height comes from the content and the
        // element grows downward from the guide.
        constrainAs.width = Dimension.fillToConstraints
    }
}
