package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

// Class that performs custom layout placement using Measurer
class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Placement relies on the measurer's earlier measure pass over these same measurables.
        measurer.performLayout(scope, measurables)
    }
}
