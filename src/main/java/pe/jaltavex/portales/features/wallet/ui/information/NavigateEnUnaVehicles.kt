/*
 * Navigation options that pop back to EnUnaVehiclesScreen, keeping that screen, and reuse an
 * existing top entry.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.navigation.NavOptionsBuilder

internal object NavigateEnUnaVehicles : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("EnUnaVehiclesScreen") { inclusive = false }
        navOptions.launchSingleTop = true
    }
}
