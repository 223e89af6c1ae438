/*
 * Navigation callback that clears the refreshCards flag and then opens the route named
 * CardsScreen.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class NavigateToCardsAction(
    private val navController: NavController,
    private val refreshCards: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Cleared before navigate, so the flag is already false when the new route starts.
        refreshCards.value = false
        navController.navigate("CardsScreen")
    }
}
