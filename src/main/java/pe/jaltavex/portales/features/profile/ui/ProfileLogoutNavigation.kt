/*
 * Navigation options that clear the whole back stack, including the graph itself, and keep a
 * single instance of the target on top.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

private class ProfileLogoutNavigation(private val navController: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(navController.graph.id) {
            inclusive = true
        }
        navigate.launchSingleTop = true
    }
}
