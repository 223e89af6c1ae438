/*
 * Each time it is called, it navigates the held NavController to the LoginScreen route.
 */
package pe.jaltavex.portales.features.welcome

import androidx.navigation.NavController

internal class NavigateToLoginFromSection3(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("LoginScreen")
    }
}
