/*
 * OK callback that sets openDialogCustom to false, closing the dialog, before running onOk.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState

internal class CustomDialogUIOkAction(
    private val openDialogCustom: MutableState<Boolean>,
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openDialogCustom.value = false
        onOk()
    }
}
