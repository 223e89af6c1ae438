/*
 * Constraint block for ConstraintLayout's constrainAs that places an element 35 dp below the
 * bottom of endSection1 and stretches it between the start and end vertical guidelines.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class LoginContentEndSection1Constraints(
    private val endSection1: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(endSection1.bottom, 35.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // fillToConstraints sizes the width to the guideline-to-guideline span; with the default
        // wrap-content width the element would only be centred between the guidelines.
        constrainAs.width = Dimension.fillToConstraints
    }
}
