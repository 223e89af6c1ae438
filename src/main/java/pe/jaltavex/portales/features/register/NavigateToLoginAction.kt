/*
 * Callable that navigates the given NavController to the route string LoginScreen when invoked.
 */
package pe.jaltavex.portales.features.register

import androidx.navigation.NavController

internal class NavigateToLoginAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("LoginScreen")
    }
}
