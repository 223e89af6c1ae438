/*
 * Constraint block that places an element below topGuide and between the start and end guidelines,
 * inset 28dp on each side.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

internal class ServicesConstraints2_1(
  private val topGuide: HorizontalAnchor,
  private val isPhoneInLandscape: Boolean,
  private val startGuideline: VerticalAnchor,
  private val endGuideline: VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    // The top gap is 10dp on a landscape phone and 30dp otherwise, which saves vertical space when
    // the screen is short.
    constrainAs.top.linkTo(topGuide, (if(isPhoneInLandscape) 10 else 30).dp)
    constrainAs.start.linkTo(startGuideline, 28.dp)
    constrainAs.end.linkTo(endGuideline, 28.dp)
  }
}
