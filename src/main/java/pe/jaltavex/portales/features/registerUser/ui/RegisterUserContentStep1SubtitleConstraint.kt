/*
 * Constrain block that sets a composable 10 dp below subtitle's bottom edge. Its width fills the
 * space between the start and end guidelines.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class RegisterUserContentStep1SubtitleConstraint(
    private val subtitle: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(subtitle.bottom, margin = 10.dp)
        scope.end.linkTo(endGuideline)
        scope.start.linkTo(startGuideline)
        // fillToConstraints depends on both the start and end links above, so the composable's
        // width equals the gap between the two guidelines.
        scope.width = Dimension.fillToConstraints
    }
}
