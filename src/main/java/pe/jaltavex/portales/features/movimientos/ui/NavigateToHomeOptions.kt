/*
 * Navigation options that pop back to HomeScreen and keep it, without stacking a duplicate
 * destination.
 */
package pe.jaltavex.portales.features.movimientos.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateToHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen") {
            inclusive = false
        }
        navigate.launchSingleTop = true
    }
}
