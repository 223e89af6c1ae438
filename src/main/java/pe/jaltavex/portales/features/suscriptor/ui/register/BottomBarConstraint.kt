/*
 * Pins a composable to the parent's bottom edge and stretches it between two given vertical
 * guidelines, with no margins.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class BottomBarConstraint(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(anchor = startGuideline)
        constrainAs.end.linkTo(anchor = endGuideline)
        // The width spans exactly the gap between the guidelines rather than the content's own
        // width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
