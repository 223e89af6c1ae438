/*
 * Same rules as CtrlPassNavOptions: pop back to HomeScreen, keeping it, and reuse a SoatMenuScreen
 * already on top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object SoatMenuNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("HomeScreen", PopUpNotInclusive)
        navOptions.launchSingleTop = true
    }
}
