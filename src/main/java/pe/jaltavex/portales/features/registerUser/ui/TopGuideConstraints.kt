/*
 * Constrains an element's top to a horizontal guideline and its start and end to the parent's
 * edges; it sets no width, leaving that to the library default.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class TopGuideConstraints(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topGuide)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
