/*
 * Places a block 20 dp below the btnNext reference, between the start and end guidelines. An
 * instance serves as a ConstraintLayout child's constraint lambda.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainNextButtonBlock(
    private val btnNext: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(btnNext.bottom, margin = 20.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // wrapContent keeps the element's natural width. Because both edges are linked, the
        // element sits centered between the guidelines instead of being stretched.
        constrainAs.width = Dimension.wrapContent
    }
}
