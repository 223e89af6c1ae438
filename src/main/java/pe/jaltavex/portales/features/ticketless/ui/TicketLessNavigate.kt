/*
 * Navigation options that leave the ticketless screen off the back stack.
 */
package pe.jaltavex.portales.features.ticketless.ui

import androidx.navigation.NavOptionsBuilder

internal object TicketLessNavigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(navHostOptionsBuilder: NavOptionsBuilder) {
        navHostOptionsBuilder.apply {
            // Inclusive: the screen itself is removed too.
            popUpTo("TicketLessScreen") { inclusive = true }
            launchSingleTop = true
        }
    }
}
