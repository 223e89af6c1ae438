package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

/** Acción del botón de ayuda de `ToolBarHome`: navega a la pantalla de ayuda. */
internal class NavigateToHelp(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // This route must match the help destination registered in the graph.
        navController.navigate("HelpScreen")
    }
}
