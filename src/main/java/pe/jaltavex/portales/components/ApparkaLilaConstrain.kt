/*
 * Pins a constrained composable to its parent's top-start corner, leaving the end and bottom edges
 * unconstrained.
 */
package pe.jaltavex.portales.components

import androidx.constraintlayout.compose.ConstrainScope

object ApparkaLilaConstrain {
    operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
