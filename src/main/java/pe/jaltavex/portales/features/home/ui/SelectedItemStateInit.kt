/*
 * Supplies a new mutable Int state starting at 0, the first tab index, each time it is invoked.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Inicializador `{ mutableStateOf(0) }` del `selectedItem` de `ToolBarHome`. */
internal object SelectedItemStateInit : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
