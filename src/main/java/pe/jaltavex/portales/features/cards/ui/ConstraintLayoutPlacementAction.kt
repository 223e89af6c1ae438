/*
 * Acts as a placement block that places the given measurables by delegating to the measurer's
 * performLayout in the current placement scope. The measurer and list are captured when the block
 * is created and reused each time it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.cards.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

class ConstraintLayoutPlacementAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) =
        with(measurer) { placementScope.performLayout(measurables) }
}
