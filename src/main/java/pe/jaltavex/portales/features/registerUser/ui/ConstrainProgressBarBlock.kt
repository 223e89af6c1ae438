/*
 * Places a block 20 dp below progressBar and stretches it between the start and end guidelines. An
 * instance serves as a ConstraintLayout child's constraint lambda.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainProgressBarBlock(
    private val progressBar: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(progressBar.bottom, margin = 20.dp)
        constrainAs.end.linkTo(endGuideline)
        constrainAs.start.linkTo(startGuideline)
        // With fillToConstraints, the width spans exactly from the start guideline to the end
        // guideline.
        constrainAs.width = Dimension.fillToConstraints
    }
}
