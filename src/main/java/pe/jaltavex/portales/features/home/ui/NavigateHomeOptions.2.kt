/*
 * Navigation options that pop the back stack to HomeScreen while keeping that entry, and avoid
 * stacking a duplicate top destination.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

private object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.apply {
            popUpTo("HomeScreen") {
                inclusive = false
            }
            launchSingleTop = true
        }
    }
}
