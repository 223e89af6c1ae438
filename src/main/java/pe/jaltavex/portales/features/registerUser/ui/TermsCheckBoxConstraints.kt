/*
 * Defines a constraint block that places an element directly under a reference and stretches it
 * between two vertical guidelines; constrainPolicy applies it to the receiving ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class TermsCheckBoxConstraints(
    private val chkTerms: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // This matches PolicyCheckBoxConstraints and PasswordConfirmConstraints line for line, so
        // these three blocks give identical placement.
        constrainAs.top.linkTo(chkTerms.bottom)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // The guidelines fix both edges, so the element's width follows them, not its content.
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as TermsCheckBoxConstraints does. */
internal fun ConstrainScope.constrainPolicy(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = TermsCheckBoxConstraints(constrainAs, rightGuide, leftGuide)(this)
