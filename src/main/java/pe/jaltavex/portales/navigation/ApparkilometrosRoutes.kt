/*
 * Binds the Apparkilometros routes to their screens. Arguments from the current back stack entry
 * are turned into typed parameters with defaults, so a missing argument never reaches a screen as
 * null.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosScreen
import pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosScreen
import pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioScreen
import pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosScreen

@Composable
fun apparkilometrosScreen(navController: NavHostController) {
    ApparkilometrosScreen(navController)
}

@Composable
fun canjearBeneficiosScreen(navController: NavHostController) {
    // puntos becomes 0 when the entry, bundle or key is missing.
    CanjearBeneficiosScreen(navController, navController.currentBackStackEntry?.arguments?.getInt("puntos") ?: 0)
}

@Composable
fun detalleBeneficioScreen(navController: NavHostController) {
    val arguments = navController.currentBackStackEntry?.arguments
    // A missing id or costAkm becomes 0, and a missing name becomes an empty string. An imagen
    // that doesn't parse as an integer, such as "abc", falls back to apparka_logo2.
    DetalleBeneficioScreen(
        navController,
        beneficioId = arguments?.getInt("id") ?: 0,
        nombreBeneficio = arguments?.getString("nombre").orEmpty(),
        costAkm = arguments?.getInt("costAkm") ?: 0,
        // The image travels as the id of the drawable shown until the benefit's photo loads.
        imagenRes = arguments?.getString("imagen")?.toIntOrNull() ?: R.drawable.apparka_logo2
    )
}

@Composable
fun misBeneficiosActivosScreen(navController: NavHostController) {
    MisBeneficiosActivosScreen(navController)
}
