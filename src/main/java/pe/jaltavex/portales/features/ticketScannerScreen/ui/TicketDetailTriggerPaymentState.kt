/*
 * Factory for Compose state: every call returns a separate MutableState<Boolean> that starts at
 * false.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TicketDetailTriggerPaymentState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
