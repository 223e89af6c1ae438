/*
 * Pops the back stack down to the HomeScreen route but keeps HomeScreen itself, through
 * NonInclusivePopUp.
 */
package pe.jaltavex.portales.features.scanner.screen

import androidx.navigation.NavOptionsBuilder

object HomeNavOptionsNonInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen", NonInclusivePopUp)
        // Avoids stacking a duplicate destination.
        navigate.launchSingleTop = true
    }
}
