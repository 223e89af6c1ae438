/*
 * Constraint block that hangs a child below landing, with a smaller gap when isPhoneInLandscape is
 * true, and stretches its width between two vertical guidelines.
 */
package pe.jaltavex.portales.features.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowLanding(
    private val landing: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Landscape phones get an 8dp gap and every other case 27dp, so in landscape the child
        // sits 19dp closer to landing.
        constrainAs.top.linkTo(
            landing.bottom,
            margin = if (isPhoneInLandscape) 8.dp else 27.dp
        )
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(endGuideline)
        // The width fills the space between the guidelines.
        constrainAs.width = Dimension.fillToConstraints
    }
}
