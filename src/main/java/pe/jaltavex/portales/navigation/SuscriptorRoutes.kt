/*
 * Subscriber destinations; the pays, accounts and register screens share the private updateCards
 * helper, which reads the "update_cards" flag from the current entry's savedStateHandle and
 * defaults to false.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.stationsMaps.ui.SubscriptorRegisterScreen
import pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuScreen
import pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysScreen
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsScreen
import pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeScreen

/** True when the cards screen asked this entry to reload its cards on the way back. */
private fun NavHostController.updateCards(): Boolean =
    currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_cards") ?: false

@Composable
fun suscriptorWelcomeScreen(navController: NavHostController) {
    SuscriptorWelcomeScreen(navController)
}

@Composable
fun suscriptorMenuScreen(navController: NavHostController) {
    SuscriptorMenuScreen(navController)
}

@Composable
fun suscriptorPaysScreen(navController: NavHostController) {
    // SuscriptorPaysScreen names the parameter updateCard, singular, but receives the same flag as
    // the other two screens.
    SuscriptorPaysScreen(navController, updateCard = navController.updateCards())
}

@Composable
fun subscriptionAccountsScreen(navController: NavHostController) {
    SubscriptionAccountsScreen(navController, updateCards = navController.updateCards())
}

@Composable
fun suscriptorRegisterScreen(navController: NavHostController) {
    // SubscriptorRegisterScreen comes from the stationsMaps package, not suscriptor, yet reads the
    // flag the same way.
    SubscriptorRegisterScreen(navController, updateCards = navController.updateCards())
}
