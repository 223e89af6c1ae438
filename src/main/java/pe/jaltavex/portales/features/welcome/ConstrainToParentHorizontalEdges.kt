/*
 * Applied as a constrainAs block, it links an element's start and end to its parent's edges. It is
 * one stateless shared object.
 */
package pe.jaltavex.portales.features.welcome

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentHorizontalEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainUiElement: ConstrainScope) {
        constrainUiElement.start.linkTo(constrainUiElement.parent.start)
        constrainUiElement.end.linkTo(constrainUiElement.parent.end)
    }
}
