/*
 * Constraint block for a Compose ConstraintLayout element that puts it 35 dp below payTicket,
 * starts it at startGuideline and sizes its width to its content.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PayTicketConstraints(
    private val payTicket: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(payTicket.bottom, margin = 35.dp)
        // Only the start edge is linked horizontally, so the element is anchored at the guideline
        // rather than centred between two anchors.
        constrainAs.start.linkTo(startGuideline)
        constrainAs.width = Dimension.wrapContent
    }
}
