/*
 * Constraint block that puts a wrap-content element under headerBalance, flush with the start
 * guideline and with no margin.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ServicesConstraints2_3(
  private val headerBalance: ConstrainedLayoutReference,
  private val isPhoneInLandscape: Boolean,
  private val startGuideline: VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    // The gap below headerBalance is 16dp on a landscape phone and 32dp otherwise, the same values
    // ServicesConstraints2_5 uses on the end side.
    constrainAs.top.linkTo(headerBalance.bottom, (if(isPhoneInLandscape) 16 else 32).dp)
    constrainAs.start.linkTo(startGuideline)
    constrainAs.width = Dimension.wrapContent
  }
}
