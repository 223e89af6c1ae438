/*
 * Constrain block that puts a composable 18 dp under title's bottom, anchored to startGuideline
 * only.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class RegisterUserContentStep1TitleConstraint(
    private val title: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom, margin = 18.dp)
        // No end link and no width, so the composable keeps its content width and lines up with
        // the start guideline.
        scope.start.linkTo(startGuideline)
    }
}
