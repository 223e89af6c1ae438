/*
 * Constraint block that pins a composable's start and end to two vertical guidelines and stretches
 * its width to fill exactly the gap between them.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class FillBetweenGuidelines(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(endGuideline)
        // The width follows the two links set just above.
        constrainAs.width = Dimension.fillToConstraints
    }
}
