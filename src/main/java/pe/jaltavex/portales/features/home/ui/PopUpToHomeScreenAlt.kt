/*
 * Pops back to HomeScreen without removing it, and sets launchSingleTop so the top destination is
 * not duplicated.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

object PopUpToHomeScreenAlt : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen", PopUpToNotInclusiveAlt)
        builder.launchSingleTop = true
    }
}
