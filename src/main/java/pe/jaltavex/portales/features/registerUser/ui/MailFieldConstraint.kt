/*
 * Lays out a full-width row of the form: the element sits 16 dp under the referenced one and
 * stretches between a start and an end guideline. It can be used as a constrainAs block through
 * Function1, and constrainPassword uses it that way.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

/**
 * The end guideline comes before the start one here, and constrainPassword passes its right guide
 * first to match.
 */
internal class MailFieldConstraint(
    private val txtMail: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top
            .linkTo(
                anchor = txtMail.bottom,
                margin = 16.dp

            )

        constrainAs.end
            .linkTo(
                anchor = endGuideline

            )

        constrainAs.start
            .linkTo(
                anchor = startGuideline

            )

        // This makes the width span the gap between both guidelines instead of the element's
        // measured size.
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as MailFieldConstraint does. */
internal fun ConstrainScope.constrainPassword(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = MailFieldConstraint(constrainAs, rightGuide, leftGuide)(this)
