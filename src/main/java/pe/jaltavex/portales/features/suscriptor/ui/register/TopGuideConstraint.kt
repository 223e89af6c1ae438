/*
 * Anchors a composable's top directly on a horizontal guide and spans it between two vertical
 * guidelines, inset 16 dp on each side.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class TopGuideConstraint(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = topGuide, margin = 0.dp)
        constrainAs.start.linkTo(anchor = startGuideline, margin = 16.dp)
        constrainAs.end.linkTo(anchor = endGuideline, margin = 16.dp)
        // The width comes from the guidelines, not the content: guidelines 360 dp apart leave 328
        // dp. Height is never set, so it keeps the content's own size.
        constrainAs.width = Dimension.fillToConstraints
    }
}
