/*
 * Click handler that opens EnUnaVehiclesScreen, popping back to HomeScreen and reusing an existing
 * top instance.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class NavigateToEnUnaVehicles(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("EnUnaVehiclesScreen", EnUnaVehiclesNavOptions)
    }
}
