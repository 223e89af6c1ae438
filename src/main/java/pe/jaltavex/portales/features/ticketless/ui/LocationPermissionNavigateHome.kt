package pe.jaltavex.portales.features.ticketless.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop back to the Home screen (keeping it) and launch as single top.
 */
internal object LocationPermissionNavigateHome : (NavOptionsBuilder) -> Unit {
    /**
     * Pops every entry above HomeScreen but keeps it, and avoids stacking a duplicate copy of the
     * target on top.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen") { inclusive = false }
        navigate.launchSingleTop = true
    }
}
