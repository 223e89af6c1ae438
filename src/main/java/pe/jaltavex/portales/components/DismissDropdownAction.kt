/*
 * Collapses a dropdown by passing false for its shared expanded state to setDropdownExpanded.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState

class DismissDropdownAction(
    private val expanded: MutableState<Boolean>
) {
    operator fun invoke() {
        setDropdownExpanded(expanded, false)
    }
}
