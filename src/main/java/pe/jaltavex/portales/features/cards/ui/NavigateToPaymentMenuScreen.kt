/*
 * Navigation options that pop back to PaymentMenuScreen, keeping that entry, and reuse the
 * destination if already on top.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToPaymentMenuScreen : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("PaymentMenuScreen", PopUpToPaymentMenuNotInclusive)
        navigate.launchSingleTop = true
    }
}
