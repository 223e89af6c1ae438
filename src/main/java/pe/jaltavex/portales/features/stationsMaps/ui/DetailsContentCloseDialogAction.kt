/*
 * Hides the dialog by setting the shared Boolean state to false; the open action sets the same
 * state to true.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState

internal class DetailsContentCloseDialogAction(private val openDialogDelegate: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openDialogDelegate.value = false
    }
}
