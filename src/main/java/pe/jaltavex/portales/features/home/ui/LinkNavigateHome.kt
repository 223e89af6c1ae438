/*
 * Navigation options that pop back to HomeScreen, keeping it, and launch single top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object LinkNavigateHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen", LinkPopUpToNotInclusive)
        navigate.launchSingleTop = true
    }
}
