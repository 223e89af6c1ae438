/*
 * Sets the shared dialog state to true each time it is invoked.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.runtime.MutableState

internal class DialogOpenAction(
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
    }
}
