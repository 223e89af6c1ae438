/*
 * Navigation options that pop destinations up to and including "WelcomeScreen", with
 * launchSingleTop on, so a copy already on top is reused.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.navigation.NavOptionsBuilder

internal object LoginScreenWelcomeNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("WelcomeScreen") { inclusive = true }
        builder.launchSingleTop = true
    }
}
