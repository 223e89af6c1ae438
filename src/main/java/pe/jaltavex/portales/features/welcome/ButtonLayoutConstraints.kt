/*
 * Applied as a constrainAs block, it pins an element's bottom to its parent's bottom and its
 * horizontal edges to the two vertical guidelines given at construction.
 */
package pe.jaltavex.portales.features.welcome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ButtonLayoutConstraints(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(endGuideline)
    }
}
