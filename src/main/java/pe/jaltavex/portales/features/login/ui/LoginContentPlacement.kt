/*
 * Bundles a ConstraintLayout Measurer with its measured children into a placement lambda, so the
 * children are placed later, when layout invokes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.login.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class LoginContentPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it needs the with block to be
        // callable on the scope.
        with(measurer) { scope.performLayout(measurables) }
    }
}
