/*
 * Constraint block that places an element below logo, between the start and end guidelines at full
 * width. The top gap depends on whether the phone is in landscape.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class LoginContentLogoConstraints(
    private val logo: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // isPhoneInLandscape true gives a 13 dp gap below the logo; false gives 28 dp.
        constrainAs.top.linkTo(logo.bottom, if (isPhoneInLandscape) 13.dp else 28.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.width = Dimension.fillToConstraints
    }
}
