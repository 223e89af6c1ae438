/*
 * Configures a navigation call so that entries above TicketScannerScreen are cleared, with
 * TicketScannerPopUpTo supplying the pop settings.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

/** NAV: popUpTo TicketScannerScreen (no inclusivo) con singleTop */
internal object NavigateToTicketScanner : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo("TicketScannerScreen", TicketScannerPopUpTo)
            launchSingleTop = true
        }
    }
}
