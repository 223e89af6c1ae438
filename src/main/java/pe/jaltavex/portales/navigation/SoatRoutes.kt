/*
 * Destinations for the SOAT menu, query and registration screens and the user's cars; only
 * registration reads a value back from its savedStateHandle.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.myCars.ui.MyCarsScreen
import pe.jaltavex.portales.features.soat.ui.menu.SoatMenuScreen
import pe.jaltavex.portales.features.soat.ui.query.SoatQueryScreen
import pe.jaltavex.portales.features.soat.ui.register.SoatNewScreen

@Composable
fun soatMenuScreen(navController: NavHostController) {
    SoatMenuScreen(navController)
}

@Composable
fun soatQueryScreen(navController: NavHostController) {
    SoatQueryScreen(navController)
}

@Composable
fun soatNewScreen(navController: NavHostController) {
    // The cards screen asks for a reload of the cards when it returns here.
    val updateCards = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_cards") ?: false
    // The flag is false on a first visit or whenever no value was stored, and true only after a
    // screen has set "update_cards" on this entry.
    SoatNewScreen(navController, updateCards = updateCards)
}

@Composable
fun myCarsScreen(navController: NavHostController) {
    MyCarsScreen(navController)
}
