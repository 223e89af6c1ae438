/*
 * Acts as the placement step of a custom layout. When it is invoked inside a placement scope, it
 * asks the measurer to position the given measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacer(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope defined within Measurer, so
        // with(measurer) is needed to bring it into reach.
        with(measurer) { scope.performLayout(measurables) }
    }
}
