/*
 * No-argument callback that hides help by setting the shared showHelp state to false.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class SetShowHelpFalse(
    private val showHelpDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHelpDelegate.value = false
    }
}
