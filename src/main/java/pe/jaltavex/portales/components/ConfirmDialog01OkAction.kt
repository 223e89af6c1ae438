/*
 * Guards the OK callback so that, with disableOkAfterFirstClick set, only the first invocation
 * reaches onOk.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// Runs the OK callback, optionally only on the first click.
internal class ConfirmDialog01OkAction(
    private val disableOkAfterFirstClick: Boolean,
    private val onOk: () -> Unit,
    okClickedState: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Delegated, so the clicked flag lives in the caller-supplied state, not this object.
     */
    private var okClicked by okClickedState

    override fun invoke() {
        if (disableOkAfterFirstClick && okClicked) {
            return
        }
        if (disableOkAfterFirstClick) {
            okClicked = true
        }
        onOk()
    }
}
