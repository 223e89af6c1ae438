/*
 * Click handler that opens StationsMapScreen, popping back to HomeScreen and reusing an existing
 * top instance.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class NavigateToStationsMap(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("StationsMapScreen", StationsMapNavOptions)
    }
}
