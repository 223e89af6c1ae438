/*
 * Navigation options that pop the back stack to the HomeScreen route, with pop behaviour set by
 * PopUpToInclusive.
 */
package pe.jaltavex.portales.features.scanner.screen

import androidx.navigation.NavOptionsBuilder
import pe.jaltavex.portales.features.home.ui.PopUpToInclusive

object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen", PopUpToInclusive)
        // Reuses the destination if it is already on top.
        navigate.launchSingleTop = true
    }
}
