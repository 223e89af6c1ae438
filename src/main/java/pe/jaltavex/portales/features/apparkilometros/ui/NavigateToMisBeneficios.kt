/*
 * Callback that navigates to the MisBeneficiosActivosScreen route, with no arguments, through the
 * held NavController.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.NavController

internal class NavigateToMisBeneficios(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() = navController.navigate("MisBeneficiosActivosScreen")
}
