package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to the home screen,
 * keeping the home screen itself, and launch the destination as single top.
 */
object LocationPermissionContent2_1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Non-inclusive pop removes only entries above HomeScreen and leaves HomeScreen below the
        // destination.
        options.popUpTo("HomeScreen") {
            inclusive = false
        }
        // Reuses the top entry instead of stacking a duplicate.
        options.launchSingleTop = true
    }
}
