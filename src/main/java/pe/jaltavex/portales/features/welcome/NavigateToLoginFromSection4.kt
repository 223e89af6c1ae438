/*
 * Like the Section 3 version, each call navigates the held controller to LoginScreen.
 */
package pe.jaltavex.portales.features.welcome

import androidx.navigation.NavController

internal class NavigateToLoginFromSection4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("LoginScreen")
    }
}
