/*
 * Sets navigation options that pop back to the TicketLessScreen route, keep that entry, and avoid
 * stacking a duplicate top destination.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

object NavigateToTicketLess : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(route = "TicketLessScreen", PopUpToNotInclusiveTicketLess)
        options.launchSingleTop = true
    }
}
