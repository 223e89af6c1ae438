/*
 * Makes a composable fill the area below a header and above a footer, between two vertical
 * guidelines. It sits 22 dp under the header, 16 dp inside each guideline, and flush with the
 * footer's top.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class ContentBetweenHeaderAndFooter(
    private val header: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val footer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = header.bottom, margin = 22.dp)
        constrainAs.start.linkTo(anchor = startGuideline, margin = 16.dp)
        constrainAs.end.linkTo(anchor = endGuideline, margin = 16.dp)
        constrainAs.bottom.linkTo(anchor = footer.top)
        constrainAs.width = Dimension.fillToConstraints
        // With both dimensions set to fillToConstraints, the links decide the size, not the
        // content. For example, guidelines 360 dp apart give a width of 328 dp after the two 16 dp
        // margins.
        constrainAs.height = Dimension.fillToConstraints
    }
}
