package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to the home screen,
 * keeping the home screen itself, and launch the destination as single top.
 */
object MapsScreen3_1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Entries above HomeScreen are removed and HomeScreen stays on the stack.
        options.popUpTo("HomeScreen") {
            inclusive = false
        }
        // Avoids a second copy when the destination is already on top.
        options.launchSingleTop = true
    }
}
