/*
 * Pins an element's top to the topGuide horizontal anchor. Its start and end link to the parent,
 * centring it horizontally at its own width.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class LoginContentTopGuideConstraints(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topGuide)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
