/*
 * Keyboard action that removes focus from the current field through the given FocusManager; it
 * ignores the action scope.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ApparkaPlacaTextClearFocusAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
