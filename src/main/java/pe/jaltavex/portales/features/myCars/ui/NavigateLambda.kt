/*
 * Sets navigation options that clear the back stack above HomeScreen.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigateLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo("HomeScreen") {
                // False keeps HomeScreen itself on the stack.
                inclusive = false
            }
            // Avoids a second copy when the target is already on top.
            launchSingleTop = true
        }
    }
}
