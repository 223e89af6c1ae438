/*
 * Sets navigation options that pop back to HomeScreen while keeping it on the stack, and launch
 * single-top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

object PopUpToHomeForScanner : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route = "HomeScreen", PopUpToNotInclusiveScanner)
        builder.launchSingleTop = true
    }
}
