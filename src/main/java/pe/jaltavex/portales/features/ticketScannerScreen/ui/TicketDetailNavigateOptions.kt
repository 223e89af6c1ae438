/*
 * A navigation-options callback that leaves the given NavOptionsBuilder unchanged.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import androidx.navigation.NavOptionsBuilder

internal object TicketDetailNavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {}
}
