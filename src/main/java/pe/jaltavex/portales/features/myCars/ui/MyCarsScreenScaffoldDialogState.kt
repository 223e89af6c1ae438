/*
 * Each call returns a new mutable flag that starts as false, so every caller gets its own dialog
 * state.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MyCarsScreenScaffoldDialogState: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
