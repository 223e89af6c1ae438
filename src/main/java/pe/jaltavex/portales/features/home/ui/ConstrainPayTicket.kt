/*
 * Builds the constraints that place an element 35 dp below a referenced one, flush against an end
 * guideline.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainPayTicket(
    private val payTicket: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(parkingCard: ConstrainScope) {
        parkingCard.top.linkTo(payTicket.bottom, margin = 35.dp)
        parkingCard.end.linkTo(endGuideline)
        // With wrapContent width and only its end edge linked, the element sizes to its content
        // and hugs the guideline.
        parkingCard.width = Dimension.wrapContent
    }
}
