/*
 * Builds the constraints for a header: its top hangs from a horizontal guide, and its sides are
 * pinned 28 dp inside two vertical guidelines.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainHeader(
    private val topGuide: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val isPhoneInLandscape: Boolean,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(header: ConstrainScope) {
        // When isPhoneInLandscape is true, the gap below the guide is 10 dp; otherwise it is 30
        // dp.
        header.top.linkTo(
            topGuide,
            margin = if (isPhoneInLandscape) 10.dp else 30.dp,
        )
        header.start.linkTo(startGuideline, margin = 28.dp)
        header.end.linkTo(endGuideline, margin = 28.dp)
    }
}
