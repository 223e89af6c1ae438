package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** Opciones de navegación de `HomeScreen`: limpia todo el grafo y lanza en single top. */
internal class NavigateHomeOptions(
    private val navController: NavController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // Popping to the graph id inclusively empties the whole back stack before the new
        // destination is added.
        navOptions.popUpTo(navController.graph.id, PopUpToInclusive)
        // Launching single top avoids stacking a second copy of the same destination.
        navOptions.launchSingleTop = true
    }
}
