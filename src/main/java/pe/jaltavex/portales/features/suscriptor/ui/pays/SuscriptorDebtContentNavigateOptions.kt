/*
 * Applied to a navigation call, it pops entries above the HomeScreen route and launches the
 * destination single-top.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.navigation.NavOptionsBuilder

private object SuscriptorDebtContentNavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen") {
            // HomeScreen itself stays on the back stack.
            inclusive = false
        }
        builder.launchSingleTop = true
    }
}
