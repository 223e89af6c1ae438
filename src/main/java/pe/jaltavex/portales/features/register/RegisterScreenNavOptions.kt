/*
 * Pops the back stack up to and including "RegisterScreen", then navigates single-top so the
 * destination is not duplicated.
 */
package pe.jaltavex.portales.features.register

import androidx.navigation.NavOptionsBuilder

object RegisterScreenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo("RegisterScreen") { inclusive = true }
        it.launchSingleTop = true
    }
}
