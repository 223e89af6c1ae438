/*
 * Navigation options that pop back to SubscriptionAccountsScreen, keeping that entry, and reuse
 * the destination if already on top.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToSubscriptionAccountsScreen : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("SubscriptionAccountsScreen", PopUpToSubscriptionAccountsNotInclusive)
        navigate.launchSingleTop = true
    }
}
