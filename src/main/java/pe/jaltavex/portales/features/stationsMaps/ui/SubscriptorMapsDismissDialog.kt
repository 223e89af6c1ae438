/*
 * Dismisses the dialog by setting the injected flag to false, which recomposes anything that reads
 * it.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState

internal class SubscriptorMapsDismissDialog(
    private val isShowingDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowingDialog.value = false
    }
}
