/*
 * Focus-change callback that passes the shared hasFocus state and the field's isFocused flag to
 * updateApparkaSoatTextFocus on every focus event.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ApparkaSoatTextFocusChange(
    private val hasFocus: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        updateApparkaSoatTextFocus(hasFocus, focusState.isFocused)
    }
}
