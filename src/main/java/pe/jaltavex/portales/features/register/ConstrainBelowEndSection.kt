/*
 * Constraint block that places a child 10dp below endSection1, with its start and end held by the
 * two guidelines; as a (ConstrainScope) -> Unit, an instance can stand in for an inline constraint
 * block.
 */
package pe.jaltavex.portales.features.register

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowEndSection(
    private val endSection1: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(endSection1.bottom, margin = 10.dp)
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(endGuideline)
        // Without fillToConstraints the width would wrap content and the child would be centred
        // between the guidelines.
        constrainAs.width = Dimension.fillToConstraints
    }
}
