package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.home.ui.HomeScreen
import pe.jaltavex.portales.features.payMethods.ui.PaymentMenuScreen

// NavHost destinations of ApparkaNavigation whose screens are not joined yet: empty until their feature lands.

@Composable
fun homeScreen(navController: NavHostController) {
    HomeScreen(navController)
}

@Composable
fun helpScreen(navController: NavHostController) {
}

@Composable
fun helpQuestionScreen(navController: NavHostController) {
}

@Composable
fun helpAdditionalScreen(navController: NavHostController) {
}

@Composable
fun paymentMenuScreen(navController: NavHostController) {
    PaymentMenuScreen(navController)
}

@Composable
fun testScreen() {
}
