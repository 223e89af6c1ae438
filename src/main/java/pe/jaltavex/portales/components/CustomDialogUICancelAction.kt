/*
 * Cancel callback that sets openDialogCustom to false, which closes the dialog, and only then runs
 * onCancel.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState

internal class CustomDialogUICancelAction(
    private val openDialogCustom: MutableState<Boolean>,
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openDialogCustom.value = false
        onCancel()
    }
}
