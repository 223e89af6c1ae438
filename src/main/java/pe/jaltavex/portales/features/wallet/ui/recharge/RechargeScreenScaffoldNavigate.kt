/*
 * Sets navigation options that pop the entries above WalletScreen while keeping it, and that do
 * not duplicate a destination already on top.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.navigation.NavOptionsBuilder

private object RechargeScreenScaffoldNavigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("WalletScreen") {
            inclusive = false
        }
        p1.launchSingleTop = true
    }
}
