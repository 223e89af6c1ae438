/*
 * No-argument callback that shows help by setting the shared showHelp state to true.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

private class SetShowHelpTrue(
    private val showHelpDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHelpDelegate.value = true
    }
}
