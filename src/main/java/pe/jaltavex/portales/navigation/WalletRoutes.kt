package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun walletScreen(navController: NavHostController) {
}

@Composable
fun walletRechargeScreen(navController: NavHostController) {
}

@Composable
fun movementsScreen(navController: NavHostController) {
}
