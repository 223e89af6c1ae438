/*
 * Navigation options that pop back to the HomeScreen route, keeping it, and reuse an existing top
 * destination.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.navigation.NavOptionsBuilder

private data object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen") {
            inclusive = false
        }
        navigate.launchSingleTop = true
    }
}
