/*
 * Builds the constraints that stack an element under a referenced one and align its start edge to
 * a guideline with no margin.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainHeaderBalance(
    private val headerBalance: ConstrainedLayoutReference,
    private val isPhoneInLandscape: Boolean,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(headerBalanceRef: ConstrainScope) {
        // The top gap is 16 dp when isPhoneInLandscape is true and 32 dp otherwise. No end
        // constraint is set, so only the start side is anchored.
        headerBalanceRef.top.linkTo(headerBalance.bottom, margin = if (isPhoneInLandscape) 16.dp else 32.dp)
        headerBalanceRef.start.linkTo(startGuideline)
    }
}
