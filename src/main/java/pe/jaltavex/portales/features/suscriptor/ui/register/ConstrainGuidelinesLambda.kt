/*
 * Constrains a composable's top to a horizontal anchor with no margin and its start and end to two
 * vertical anchors with 16dp margins. Its width then fills the space left between them.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainGuidelinesLambda(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
): (ConstrainScope)->Unit{

    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(topGuide, 0.dp)
        constrainScope.start.linkTo(startGuideline, 16.dp)
        constrainScope.end.linkTo(endGuideline, 16.dp)
        // With vertical anchors 360dp apart, the width resolves to 360 - 16 - 16 = 328dp.
        constrainScope.width = Dimension.fillToConstraints
    }
}
