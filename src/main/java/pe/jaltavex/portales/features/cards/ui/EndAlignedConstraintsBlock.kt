package pe.jaltavex.portales.features.cards.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Alinea el elemento al final del padre con un margen de 16dp
internal class EndAlignedConstraintsBlock(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    /**
     * Only top and end are linked, so the element keeps its own width and sits 16dp inside the
     * parent's end.
     */
    override fun invoke(c: ConstrainScope) {
        with(c) {
            top.linkTo(topGuide)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
