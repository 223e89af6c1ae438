/*
 * Places an element directly under topSpacer with no margin. Its start and end link to the parent,
 * so it is horizontally centred.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LoginContentTopSpacerConstraints(
    private val topSpacer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topSpacer.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
