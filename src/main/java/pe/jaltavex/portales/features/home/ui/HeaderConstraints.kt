/*
 * Constraint block for a Compose ConstraintLayout element that places it below headerBalance and
 * aligns its end edge to endGuideline.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class HeaderConstraints(
    private val headerBalance: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Landscape phones get a tighter 14 dp gap below the header balance; otherwise the gap is
        // 32 dp.
        constrainAs.top.linkTo(headerBalance.bottom, margin = if (isPhoneInLandscape) 14.dp else 32.dp)
        constrainAs.end.linkTo(endGuideline)
    }
}
