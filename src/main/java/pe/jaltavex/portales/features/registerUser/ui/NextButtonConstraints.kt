/*
 * Defines a constraint block that places an element 20 dp below a given reference, between a start
 * and an end vertical guideline; constrainFlatButton applies it to the receiving ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class NextButtonConstraints(
    private val btnNext: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // The reference here is whatever constrainFlatButton received as its constrainAs argument,
        // not the scope being constrained.
        constrainAs.top.linkTo(btnNext.bottom, margin = 20.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // With both sides linked and a wrapContent width, the element keeps its own width inside
        // the guidelines.
        constrainAs.width = Dimension.wrapContent
    }
}

/** Step 2's layout: places the element under [constrainAs] as NextButtonConstraints does. */
internal fun ConstrainScope.constrainFlatButton(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = NextButtonConstraints(constrainAs, rightGuide, leftGuide)(this)
