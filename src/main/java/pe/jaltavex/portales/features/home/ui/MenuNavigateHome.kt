/*
 * Menu navigation options: pop to HomeScreen without removing it, and reuse a top copy.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object MenuNavigateHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen", MenuPopUpToNotInclusive)
        navigate.launchSingleTop = true
    }
}
