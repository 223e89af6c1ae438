/*
 * Navigation options that pop the back stack up to and including the ApparkilometrosScreen route,
 * and launch the destination single-top so no duplicate top entry is created.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.NavOptionsBuilder

private object NavigateApparkilometrosSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("ApparkilometrosScreen", PopUpToApparkilometrosInclusive)
        navigate.launchSingleTop = true
    }
}
