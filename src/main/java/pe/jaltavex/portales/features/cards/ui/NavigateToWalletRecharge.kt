/*
 * Configures a navigation call so that entries above WalletRechargeScreen are cleared, with
 * WalletRechargePopUpTo supplying the pop settings and reusing the existing top copy.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.NavOptionsBuilder

/** NAV: popUpTo WalletRechargeScreen (no inclusivo) con singleTop */
internal object NavigateToWalletRecharge : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo("WalletRechargeScreen", WalletRechargePopUpTo)
            launchSingleTop = true
        }
    }
}
