/*
 * Places a composable 5 dp below the element referenced as txtPassword and aligns it to the start
 * guideline.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class PasswordConstraints(
    private val txtPassword: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(txtPassword.bottom, margin = 5.dp)
        constrainAs.start.linkTo(startGuideline)
        // Wrap content keeps the element at its own measured width, since only the start edge is
        // linked.
        constrainAs.width = Dimension.wrapContent
    }
}
