/*
 * Positions a child 16 dp below the referenced element and stretches it from the start guideline
 * to the end guideline. As a Function1, it is usable as a constrainAs block, and
 * constrainRepeatPassword applies it to the current scope.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

/**
 * The arguments take the end guideline before the start one, so passing them swapped ties each
 * side of the element to the opposite guide.
 */
internal class PasswordFieldConstraint(
    private val txtPassword: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top
            .linkTo(
                anchor = txtPassword.bottom,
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

        // Both horizontal links exist, so this width fills exactly the space between the guides.
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Step 2's layout: places the element under [constrainAs] as PasswordFieldConstraint does. */
internal fun ConstrainScope.constrainRepeatPassword(
    constrainAs: ConstrainedLayoutReference,
    rightGuide: ConstraintLayoutBaseScope.VerticalAnchor,
    leftGuide: ConstraintLayoutBaseScope.VerticalAnchor
) = PasswordFieldConstraint(constrainAs, rightGuide, leftGuide)(this)
