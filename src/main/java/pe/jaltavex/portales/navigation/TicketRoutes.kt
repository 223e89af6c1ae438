package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun ticketScannerScreen(navController: NavHostController) {
}

@Composable
fun ticketScannerByTicketScreen(navController: NavHostController) {
}

@Composable
fun scannerScreen(navController: NavHostController) {
}

@Composable
fun ticketLessScreen(navController: NavHostController) {
}
