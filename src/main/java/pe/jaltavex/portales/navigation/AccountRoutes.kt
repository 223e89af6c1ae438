package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun loginScreen(navController: NavHostController) {
}

@Composable
fun registerScreen(navController: NavHostController) {
}

@Composable
fun registerEmailScreen(navController: NavHostController) {
}

@Composable
fun forgetScreen(navController: NavHostController) {
}

@Composable
fun profileScreen(navController: NavHostController) {
}
