/*
 * Each invocation creates a fresh, unshared Compose boolean state that starts as false.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SuscriptorDebtConfirmDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
