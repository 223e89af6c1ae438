/*
 * Places a child 20 dp below the referenced element, a wider gap than the 16 dp rows, and
 * stretches it between the start and end guidelines. constrainEmail applies it, passing its right
 * guide as the end.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

internal class SubtitleConstraint(
    private val subtitle: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        // An anchor bottom at 200 dp puts this top at 220 dp.
        constrainAs.top
            .linkTo(
                anchor = subtitle.bottom,
                margin = 20.dp

            )

        constrainAs.end
            .linkTo(
                anchor = endGuideline

            )

        constrainAs.start
            .linkTo(
                anchor = startGuideline

            )

        // Without fillToConstraints, the element would keep its own width and only be centred
        // between the two links.
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as SubtitleConstraint does. */
internal fun ConstrainScope.constrainEmail(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = SubtitleConstraint(constrainAs, rightGuide, leftGuide)(this)
