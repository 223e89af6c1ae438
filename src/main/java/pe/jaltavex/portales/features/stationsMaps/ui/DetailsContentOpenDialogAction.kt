/*
 * Shows the dialog by setting the shared Boolean state to true each time it is invoked.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState

internal class DetailsContentOpenDialogAction(private val openDialogDelegate: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openDialogDelegate.value = true
    }
}
