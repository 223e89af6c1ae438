/*
 * Navigation options that pop destinations up to and including "HomeScreen", with launchSingleTop
 * off, so an existing top copy is not reused.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.navigation.NavOptionsBuilder

internal object LoginScreenHomeNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen") { inclusive = true }
        builder.launchSingleTop = false
    }
}
