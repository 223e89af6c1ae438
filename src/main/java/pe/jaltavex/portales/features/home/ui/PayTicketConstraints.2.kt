/*
 * Constraint block that puts a layout child 52 dp below the payTicket reference, with its start on
 * a vertical guideline and its width set by its content.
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
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(payTicket.bottom, 52.dp)
        constraint.start.linkTo(startGuideline)
        // Only the start edge is linked horizontally, so the child sits against startGuideline and
        // is not centred.
        constraint.width = Dimension.wrapContent
    }
}
