/*
 * Constraint block that mirrors ServicesConstraints2_3 on the end side: a wrap-content element
 * under headerBalance, flush with the end guideline.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ServicesConstraints2_5(
  private val headerBalance: ConstrainedLayoutReference,
  private val isPhoneInLandscape: Boolean,
  private val endGuideline: VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(headerBalance.bottom, (if(isPhoneInLandscape) 16 else 32).dp)
    constrainAs.end.linkTo(endGuideline)
    // Only the end edge is linked horizontally, so the wrap-content width sizes the element to its
    // content, aligned to the end guideline.
    constrainAs.width = Dimension.wrapContent
  }
}
