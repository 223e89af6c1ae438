/*
 * Same options as NavigateApparkilometrosSingleTop: they pop ApparkilometrosScreen inclusively
 * through the Retry popUpTo builder and launch the destination single-top.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.NavOptionsBuilder

private object NavigateApparkilometrosSingleTopRetry : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("ApparkilometrosScreen", PopUpToApparkilometrosInclusiveRetry)
        navigate.launchSingleTop = true
    }
}
