/*
 * Defines a constraint block that stacks an element directly under a reference with no gap and
 * stretches it between two vertical guidelines; constrainTerms applies it to the receiving
 * ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class PasswordConfirmConstraints(
    private val txtPasswordConfirm: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // There is no margin, so the element touches the bottom of the reference.
        constrainAs.top.linkTo(txtPasswordConfirm.bottom)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // fillToConstraints makes the width equal the distance between the start and end
        // guidelines.
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as PasswordConfirmConstraints does. */
internal fun ConstrainScope.constrainTerms(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = PasswordConfirmConstraints(constrainAs, rightGuide, leftGuide)(this)
