/*
 * Sets navigation options that pop back to HomeScreen, keeping it on the stack, and reuse the top
 * instance.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.NavOptionsBuilder

object NavigateToHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.apply {
            popUpTo("HomeScreen") { inclusive = false }
            launchSingleTop = true
        }
    }
}
