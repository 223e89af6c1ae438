/*
 * Shows a dialog by setting the shared open flag to true, undoing CloseDialogAction.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.runtime.MutableState

private class OpenDialogAction(
    private val openDialogState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        openDialogState.value = true
    }
}
