/*
 * Places a composable 16 dp below the element referenced as txtUserName and spans it horizontally
 * between the start and end guidelines.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class UserNameConstraints(
    private val txtUserName: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(txtUserName.bottom, margin = 16.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // fillToConstraints stretches the width across the space between both guidelines, so it
        // depends on both horizontal links above being set.
        constrainAs.width = Dimension.fillToConstraints
    }
}
