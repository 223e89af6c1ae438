/*
 * Navigation options that pop the back stack down to ReservaScreen, keeping that screen, and
 * launch the target as single top.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToReserva : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo("ReservaScreen", ReservaPopUpTo)
            launchSingleTop = true
        }
    }
}
