/*
 * Keyboard action handler that ignores the action scope, so the key triggers nothing.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.text.KeyboardActionScope

private object SearchBarKeyboardNoOp : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = Unit
}
