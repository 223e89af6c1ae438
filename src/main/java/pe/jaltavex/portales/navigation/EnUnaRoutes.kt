package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun enUnaVehiclesScreen(navController: NavHostController) {
}

@Composable
fun enUnaAbonadoDetailScreen(navController: NavHostController) {
}

@Composable
fun ctrlPassScreen(navController: NavHostController) {
}

@Composable
fun ctrlpassSubscriptorScreen(navController: NavHostController) {
}
