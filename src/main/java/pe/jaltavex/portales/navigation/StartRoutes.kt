/*
 * The welcome destination, which passes the NavHostController straight to WelcomeScreen.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.welcome.WelcomeScreen

@Composable
fun welcomeScreen(navController: NavHostController) {
    WelcomeScreen(navController)
}
