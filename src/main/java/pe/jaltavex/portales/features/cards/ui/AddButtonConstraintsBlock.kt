/*
 * Supplies a ConstraintLayout constraint block that pins an element's top to a horizontal guide
 * and its start to a vertical guideline, and centers it vertically on the btnAdd reference.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Constraints del título: empieza en el guideline izq., ancho hasta los constraints, centrado en btnAdd.
internal class AddButtonConstraintsBlock(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val btnAdd: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        with(c) {
            top.linkTo(topGuide)
            start.linkTo(startGuideline)
            centerVerticallyTo(btnAdd)
            // The width comes from the horizontal constraints rather than from the content size.
            width = Dimension.fillToConstraints
        }
    }
}
