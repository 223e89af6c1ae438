/*
 * Asks for a new measurement by inverting a shared boolean state and marking the constraint set as
 * known dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.welcome

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureTrigger(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        val mutableState = remeasureRequesterState
        // Inverting the value, instead of setting it to true, makes every call change the value.
        mutableState.value = !mutableState.value
        constraintSet.knownDirty = true
    }
}
