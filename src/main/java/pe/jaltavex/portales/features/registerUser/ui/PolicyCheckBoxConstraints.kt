/*
 * Defines a constraint block that places an element flush under a reference and stretches it
 * between two vertical guidelines; constrainPersonalData applies it to the receiving
 * ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class PolicyCheckBoxConstraints(
    private val chkPolicy: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // The top link has no margin, so any spacing must come from the element or the reference
        // itself.
        constrainAs.top.linkTo(chkPolicy.bottom)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as PolicyCheckBoxConstraints does. */
internal fun ConstrainScope.constrainPersonalData(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = PolicyCheckBoxConstraints(constrainAs, rightGuide, leftGuide)(this)
