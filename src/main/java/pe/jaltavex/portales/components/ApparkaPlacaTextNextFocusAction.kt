/*
 * Keyboard action that moves focus to the next focusable element (FocusDirection.Next) through the
 * given FocusManager; it ignores the action scope.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class ApparkaPlacaTextNextFocusAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
