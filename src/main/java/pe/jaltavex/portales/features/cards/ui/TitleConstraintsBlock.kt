/*
 * Supplies a constraint block that places an element 24dp below the title reference, spans it
 * between two vertical guidelines and stretches it down to 10dp above the parent's bottom.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Constraints de la lista: debajo del título, entre los guidelines y hasta el fondo del padre
internal class TitleConstraintsBlock(
    private val title: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        with(c) {
            top.linkTo(title.bottom, margin = 24.dp)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            bottom.linkTo(parent.bottom, margin = 10.dp)
            // Both dimensions use fillToConstraints, so the element's size comes from the space
            // between its linked edges, not from its content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
