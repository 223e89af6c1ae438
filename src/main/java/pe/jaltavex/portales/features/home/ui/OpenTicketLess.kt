/*
 * Handles a click by navigating to TicketLessScreen with the NavigateToTicketLess options, so the
 * top entry is not duplicated.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

class OpenTicketLess(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = "TicketLessScreen", NavigateToTicketLess)
    }
}
