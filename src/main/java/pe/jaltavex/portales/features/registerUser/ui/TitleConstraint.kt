/*
 * Places a child 18 dp below the referenced element, with its start on a vertical guideline and no
 * end link, so it keeps its own width. constrainSubtitle applies it to the current scope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.functions.Function1

internal class TitleConstraint(
    private val title: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        // An anchor bottom at 50 dp puts this top at 68 dp.
        constrainAs.top
            .linkTo(
                anchor = title.bottom,
                margin = 18.dp

            )

        // The start link has no margin, so the element sits flush on the guideline.
        constrainAs.start
            .linkTo(
                anchor = startGuideline

            )
    }
}

/** Step 2's layout: places the element under [constrainAs] as TitleConstraint does. */
internal fun ConstrainScope.constrainSubtitle(
    constrainAs: ConstrainedLayoutReference,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = TitleConstraint(constrainAs, leftGuide)(this)
