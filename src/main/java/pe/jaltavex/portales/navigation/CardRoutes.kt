/*
 * Navigation destinations for the card list and the invoice details, each passing the
 * NavHostController unchanged to its screen.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.cards.ui.CardListScreen
import pe.jaltavex.portales.features.invoce.ui.InvoceDetailsScreen

@Composable
fun cardsScreen(navController: NavHostController) {
    CardListScreen(navController)
}

@Composable
fun invoceDetailsScreen(navController: NavHostController) {
    InvoceDetailsScreen(navController = navController)
}
