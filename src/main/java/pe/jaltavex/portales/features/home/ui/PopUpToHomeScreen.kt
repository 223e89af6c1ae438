/*
 * Pops the entries above HomeScreen, leaves HomeScreen itself in place, and prevents a duplicate
 * top entry.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

object PopUpToHomeScreen : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen", PopUpToNotInclusive)
        builder.launchSingleTop = true
    }
}
