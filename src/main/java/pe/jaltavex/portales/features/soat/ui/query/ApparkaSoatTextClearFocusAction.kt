/*
 * Keyboard action that clears focus through the given FocusManager and ignores the
 * KeyboardActionScope it receives.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ApparkaSoatTextClearFocusAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
