/*
 * Constraint block that positions a child under logo, using a tighter gap on landscape phones, and
 * keeps it horizontally between two guidelines.
 */
package pe.jaltavex.portales.features.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

internal class ConstrainBelowLogo(
    private val logo: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The gap is 8dp when isPhoneInLandscape is true and 16dp otherwise.
        constrainAs.top.linkTo(
            logo.bottom,
            margin = if (isPhoneInLandscape) 8.dp else 16.dp
        )
        constrainAs.start.linkTo(startGuideline)
        // No width is set, so the child keeps its default wrap-content width and is centred
        // between the guidelines rather than stretched.
        constrainAs.end.linkTo(endGuideline)
    }
}
