/*
 * Sets the shared dialog state to true, and nothing here sets it back.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.runtime.MutableState

internal class OpenBeneficiarioDialogAction(
    private val dialogState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        dialogState.value = true
    }
}
