/*
 * Places a composable below the element referenced as chkRemember and aligns it to the end
 * guideline at its natural width.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class RememberCheckboxConstraints(
    private val chkRemember: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The gap is 2 dp when isPhoneInLandscape is true and 10 dp otherwise, which gives a
        // tighter vertical stack in that mode.
        constrainAs.top.linkTo(chkRemember.bottom, if (isPhoneInLandscape) 2.dp else 10.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.width = Dimension.wrapContent
    }
}
