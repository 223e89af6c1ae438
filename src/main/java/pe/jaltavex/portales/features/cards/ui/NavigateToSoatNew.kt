/*
 * Navigation options that pop the back stack down to SoatNewScreen, keeping that screen, and
 * launch the target as single top.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToSoatNew : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo("SoatNewScreen", SoatNewPopUpTo)
            launchSingleTop = true
        }
    }
}
