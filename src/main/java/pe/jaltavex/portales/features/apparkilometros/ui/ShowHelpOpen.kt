/*
 * Callback that sets the shared showHelp state to true, never resetting it.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

internal class ShowHelpOpen(
    private val showHelp: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHelp.value = true
    }
}
