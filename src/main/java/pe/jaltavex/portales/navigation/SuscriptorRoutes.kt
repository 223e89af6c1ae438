package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun suscriptorWelcomeScreen(navController: NavHostController) {
}

@Composable
fun suscriptorMenuScreen(navController: NavHostController) {
}

@Composable
fun suscriptorPaysScreen(navController: NavHostController) {
}

@Composable
fun subscriptionAccountsScreen(navController: NavHostController) {
}

@Composable
fun suscriptorRegisterScreen(navController: NavHostController) {
}
