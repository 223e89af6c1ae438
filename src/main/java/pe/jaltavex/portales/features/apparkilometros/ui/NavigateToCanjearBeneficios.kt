/*
 * Callback that navigates to the CanjearBeneficiosScreen route, passing its Int as the puntos
 * query parameter.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.NavController

internal class NavigateToCanjearBeneficios(
    private val navController: NavController
) : (Int) -> Unit {
    override fun invoke(puntos: Int) {
        navController.navigate("CanjearBeneficiosScreen?puntos=${puntos}")
    }
}
