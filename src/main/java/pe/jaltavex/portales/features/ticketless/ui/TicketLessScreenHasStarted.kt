/*
 * Creates a fresh Compose state flag, starting false, each time it is invoked.
 */
package pe.jaltavex.portales.features.ticketless.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TicketLessScreenHasStarted : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
