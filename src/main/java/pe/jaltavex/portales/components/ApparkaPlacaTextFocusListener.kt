/*
 * Focus callback that copies whether the field is focused into the shared state through
 * setPlacaHasFocus.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ApparkaPlacaTextFocusListener(
    private val hasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        setPlacaHasFocus(hasFocus, focusState.isFocused)
    }
}
