/*
 * The stations map destination, which passes the NavHostController straight to MapsScreen.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.stationsMaps.ui.MapsScreen

@Composable
fun stationsMapScreen(navController: NavHostController) {
    MapsScreen(navController)
}
