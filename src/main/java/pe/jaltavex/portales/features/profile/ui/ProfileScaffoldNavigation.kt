/*
 * Navigation options that pop back to HomeScreen while keeping it on the stack, and reuse a top
 * instance.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.navigation.NavOptionsBuilder

private object ProfileScaffoldNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("HomeScreen") {
            inclusive = false
        }
        navigate.launchSingleTop = true
    }
}
