package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun apparkilometrosScreen(navController: NavHostController) {
}

@Composable
fun canjearBeneficiosScreen(navController: NavHostController) {
}

@Composable
fun detalleBeneficioScreen(navController: NavHostController) {
}

@Composable
fun misBeneficiosActivosScreen(navController: NavHostController) {
}
