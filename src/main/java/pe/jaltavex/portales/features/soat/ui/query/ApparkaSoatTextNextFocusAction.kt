/*
 * Keyboard action that moves focus to the next focusable element through the FocusManager and
 * ignores the KeyboardActionScope it receives.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class ApparkaSoatTextNextFocusAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
