/*
 * Positions a composable in a ConstraintLayout as a reusable constraint block: it sits below a
 * referenced element and spans between two vertical guidelines, with equal insets on each side.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainComingSoon(
    private val comingSoon: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(comingSoonRef: ConstrainScope) {
        // The 67 dp gap is measured from the referenced element's bottom edge, not from the
        // parent.
        comingSoonRef.top.linkTo(comingSoon.bottom, margin = 67.dp)
        comingSoonRef.start.linkTo(startGuideline, margin = 26.dp)
        comingSoonRef.end.linkTo(endGuideline, margin = 26.dp)
    }
}
