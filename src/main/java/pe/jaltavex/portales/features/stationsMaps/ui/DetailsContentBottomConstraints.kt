/*
 * Pins an element to the parent's bottom edge and stretches it between the two vertical guidelines
 * with no margins, leaving its height to the content.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DetailsContentBottomConstraints(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(endGuideline)
        // The width fills the whole guideline gap, while the body and top blocks inset it by 16 dp
        // on each side.
        constrainAs.width = Dimension.fillToConstraints
    }
}
