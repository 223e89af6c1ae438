/*
 * Builds the constrainAs block for the account column: top, start and end are linked to the given
 * anchors. Width then spans the start-to-end space, while height follows the content.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Class that applies guideline-based constraints to a ConstrainScope
internal class ConstrainGuidelines(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        this.top.linkTo(topGuide)
        this.start.linkTo(startGuideline)
        this.end.linkTo(endGuideline)
        // Needs both the start and end links above to define the span it fills.
        this.width = Dimension.fillToConstraints
        this.height = Dimension.wrapContent
    }
}
