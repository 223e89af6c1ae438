/*
 * Each call pushes RegisterScreen onto the held NavController with default navigation options.
 */
package pe.jaltavex.portales.features.welcome

import androidx.navigation.NavController

internal class NavigateToRegisterFromSection4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("RegisterScreen")
    }
}
