/*
 * Constrain block that places a composable 16 dp below the bottom of logo, aligned to
 * startGuideline.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class RegisterUserContentStep1LogoConstraint(
    private val logo: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(logo.bottom, margin = 16.dp)
        // With no end link and no width set, the composable keeps its own measured width and sits
        // against the start guideline.
        scope.start.linkTo(startGuideline)
    }
}
