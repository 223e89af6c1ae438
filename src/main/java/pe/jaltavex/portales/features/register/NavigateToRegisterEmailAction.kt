/*
 * Callable that navigates the given NavController to the route string RegisterEmailScreen each
 * time it is invoked.
 */
package pe.jaltavex.portales.features.register

import androidx.navigation.NavController

internal class NavigateToRegisterEmailAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("RegisterEmailScreen")
    }
}
