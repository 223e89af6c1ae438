/*
 * Creates a new Compose state flag, starting as false, on each call.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RechargeContentConfirmDialogState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
