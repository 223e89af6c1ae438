/*
 * Navigation options that pop back to SuscriptorPaysScreen, keeping that entry, and reuse the
 * destination if already on top.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToSuscriptorPaysScreen : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("SuscriptorPaysScreen", PopUpToSuscriptorPaysNotInclusive)
        navigate.launchSingleTop = true
    }
}
