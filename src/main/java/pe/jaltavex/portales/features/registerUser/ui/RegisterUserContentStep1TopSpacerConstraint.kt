/*
 * Places a composable directly under topSpacer with no margin, with its start and end tied to the
 * parent's edges.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RegisterUserContentStep1TopSpacerConstraint(
    private val topSpacer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topSpacer.bottom)
        // Both sides are linked to the parent and no width is set, so the composable is centred
        // horizontally.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
