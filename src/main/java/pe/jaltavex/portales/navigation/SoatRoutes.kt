package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun soatMenuScreen(navController: NavHostController) {
}

@Composable
fun soatQueryScreen(navController: NavHostController) {
}

@Composable
fun soatNewScreen(navController: NavHostController) {
}

@Composable
fun myCarsScreen(navController: NavHostController) {
}
