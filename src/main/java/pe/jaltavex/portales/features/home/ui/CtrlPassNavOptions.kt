/*
 * Navigation options that pop the back stack down to HomeScreen, keeping it, and reuse a
 * destination already on top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object CtrlPassNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("HomeScreen", PopUpNotInclusive)
        navOptions.launchSingleTop = true
    }
}
