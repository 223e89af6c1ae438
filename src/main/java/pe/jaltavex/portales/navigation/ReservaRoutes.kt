package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.reservas.ui.ReservaScreen

@Composable
fun reservaScreen(navController: NavHostController) {
    // The cards screen asks for a reload of the cards when it returns to the payment step.
    val updateCards = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_cards") ?: false
    ReservaScreen(navController, updateCards = updateCards)
}
