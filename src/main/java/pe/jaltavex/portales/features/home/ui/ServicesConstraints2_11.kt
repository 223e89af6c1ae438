/*
 * Constraint block that places an element between enUna's bottom edge and bottomGuide, inset 26dp
 * from the start and end guidelines.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

internal class ServicesConstraints2_11(
  private val enUna: ConstrainedLayoutReference,
  private val startGuideline: VerticalAnchor,
  private val endGuideline: VerticalAnchor,
  private val bottomGuide: HorizontalAnchor,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(enUna.bottom, 40.dp)
    constrainAs.start.linkTo(startGuideline, 26.dp)
    constrainAs.end.linkTo(endGuideline, 26.dp)
    // Linking both the top and bottom edges bounds the element vertically, with 40dp above it
    // (from enUna) and 15dp below it (to bottomGuide).
    constrainAs.bottom.linkTo(bottomGuide, 15.dp)
  }
}
