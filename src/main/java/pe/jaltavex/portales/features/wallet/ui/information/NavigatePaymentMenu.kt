/*
 * Navigation options that pop back to PaymentMenuScreen, keeping that screen, and reuse an
 * existing top entry.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.navigation.NavOptionsBuilder

internal object NavigatePaymentMenu : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("PaymentMenuScreen") { inclusive = false }
        navOptions.launchSingleTop = true
    }
}
