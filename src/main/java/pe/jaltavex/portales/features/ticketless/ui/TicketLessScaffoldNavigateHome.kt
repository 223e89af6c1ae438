package pe.jaltavex.portales.features.ticketless.ui

import androidx.navigation.NavOptionsBuilder

/** Pops back to the Home screen (keeping it) and launches as single top. */
internal object TicketLessScaffoldNavigateHome : (NavOptionsBuilder) -> Unit {
    /**
     * Same options as LocationPermissionNavigateHome: HomeScreen stays, entries above it are
     * popped, no duplicate on top.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen") {
            inclusive = false
        }
        navigate.launchSingleTop = true
    }
}
