/*
 * Constraint block that stacks a child directly under topSpacer with no margin and centres it
 * horizontally on the parent, without using any guidelines.
 */
package pe.jaltavex.portales.features.register

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowTopSpacer(
    private val topSpacer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topSpacer.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
