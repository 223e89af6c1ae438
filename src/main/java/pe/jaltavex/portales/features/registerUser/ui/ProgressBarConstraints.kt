/*
 * Defines a constraint block that sets an element 20 dp below a reference and stretches it across
 * two vertical guidelines; constrainButton applies it to the receiving ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class ProgressBarConstraints(
    private val progressBar: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // These rules match PersonalDataCheckBoxConstraints and differ only in names, so a change
        // to one layout may need copying to the other.
        constrainAs.top.linkTo(progressBar.bottom, margin = 20.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as ProgressBarConstraints does. */
internal fun ConstrainScope.constrainButton(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = ProgressBarConstraints(constrainAs, rightGuide, leftGuide)(this)
