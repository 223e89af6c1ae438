/*
 * Places a ConstraintLayout child 16 dp under the bottom of another element, with its start on a
 * vertical guideline. As a Function1 over ConstrainScope, an instance can serve directly as a
 * constrainAs block.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.functions.Function1

internal class LogoConstraint(
    private val logo: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        // An anchor bottom at 100 dp puts this top at 116 dp.
        constrainAs.top
            .linkTo(
                anchor = logo.bottom,
                margin = 16.dp

            )

        // No end link or width is set, so the element keeps its own width.
        constrainAs.start
            .linkTo(
                anchor = startGuideline

            )
    }
}

/** Step 2's layout: places the element under [constrainAs] as LogoConstraint does. */
internal fun ConstrainScope.constrainTitle(
    constrainAs: ConstrainedLayoutReference,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = LogoConstraint(constrainAs, leftGuide)(this)
