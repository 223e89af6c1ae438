/*
 * Sets navigation options that clear the back stack up to and including the current graph, found
 * by its id, then launch single-top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class PopUpToGraphStart(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.id) {
            inclusive = true
        }
        options.launchSingleTop = true
    }
}
