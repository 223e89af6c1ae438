/*
 * Sets navigation options that pop inclusively to the current graph id and launch single-top; the
 * inclusive flag comes from PopUpToInclusiveGraphRoot.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class PopUpToGraphStartAlt(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.id, PopUpToInclusiveGraphRoot)
        options.launchSingleTop = true
    }
}
