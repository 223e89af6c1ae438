/*
 * Clears the injected isShowingDialog flag, with the same effect as SubscriptorMapsDismissDialog.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState

internal class SubscriptorMapsDismissSheet(
    private val isShowingDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowingDialog.value = false
    }
}
