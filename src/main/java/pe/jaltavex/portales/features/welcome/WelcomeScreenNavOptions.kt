/*
 * These navigation options pop WelcomeScreen and everything above it off the back stack, then
 * avoid a duplicate top destination.
 */
package pe.jaltavex.portales.features.welcome

import androidx.navigation.NavOptionsBuilder

internal object WelcomeScreenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("WelcomeScreen") {
            inclusive = true
        }
        navOptions.launchSingleTop = true
    }
}
