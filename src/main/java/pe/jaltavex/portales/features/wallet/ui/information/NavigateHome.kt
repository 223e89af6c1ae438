/*
 * Navigation options that pop back to HomeScreen, keeping that screen, and reuse an existing top
 * entry.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.navigation.NavOptionsBuilder

internal object NavigateHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("HomeScreen") { inclusive = false }
        navOptions.launchSingleTop = true
    }
}
