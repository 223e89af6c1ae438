/*
 * Constrain block passed as a function object. It puts the composable 16 dp under txtLastName's
 * bottom and stretches it across the space between the start and end guidelines.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class RegisterUserContentStep1LastNameConstraint(
    private val txtLastName: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(txtLastName.bottom, margin = 16.dp)
        scope.end.linkTo(endGuideline)
        scope.start.linkTo(startGuideline)
        // The width comes from the two guideline links rather than from the content, so removing
        // either link leaves the width unresolved.
        scope.width = Dimension.fillToConstraints
    }
}
