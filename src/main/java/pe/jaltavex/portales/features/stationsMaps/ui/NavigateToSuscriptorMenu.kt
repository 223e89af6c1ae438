/*
 * Navigation options that pop back to the "SuscriptorMenuScreen" route, keeping it on the stack,
 * and launch single top.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToSuscriptorMenu : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("SuscriptorMenuScreen", PopUpToNotInclusive)
        navigate.launchSingleTop = true
    }
}
