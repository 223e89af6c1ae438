/*
 * Hides a dialog by setting the shared open flag to false, undoing OpenDialogAction.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.runtime.MutableState

private class CloseDialogAction(
    private val openDialogState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        openDialogState.value = false
    }
}
