/*
 * Defines a constraint block that puts an element right below a reference and links its sides to
 * the parent's edges; constrainLila applies it to the receiving ConstrainScope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopSpacerConstraints(private val topSpacer: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topSpacer.bottom)
        // The sides link to the parent rather than to guidelines, unlike the stretched blocks.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

/** Step 2's layout: places the element (the logo) under [constrainAs], the top spacer. */
internal fun ConstrainScope.constrainLila(constrainAs: ConstrainedLayoutReference) =
    TopSpacerConstraints(constrainAs)(this)
