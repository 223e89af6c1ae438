/*
 * Stateless singleton constraint block that pins a child's top, start and end to the parent, so
 * the child is centred horizontally at the very top.
 */
package pe.jaltavex.portales.features.register

import androidx.constraintlayout.compose.ConstrainScope

internal object RegisterContentConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
