/*
 * Constraint block that pins a composable between two vertical guidelines like
 * FillBetweenGuidelines, but insets both sides by a margin chosen from a width in dp.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class FillWithMarginGuidelines(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val widthDp: Int,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Narrow widths get a smaller inset: 300 or less gives 4dp per side, while 360 gives 16dp.
        val margin = if (widthDp <= 300) 4.dp else 16.dp
        constrainAs.start.linkTo(startGuideline, margin = margin)
        constrainAs.end.linkTo(endGuideline, margin = margin)
        constrainAs.width = Dimension.fillToConstraints
    }
}
