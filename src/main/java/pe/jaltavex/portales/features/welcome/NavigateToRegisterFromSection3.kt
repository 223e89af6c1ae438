/*
 * Each time it is called, it navigates the held NavController to the RegisterScreen route.
 */
package pe.jaltavex.portales.features.welcome

import androidx.navigation.NavController

internal class NavigateToRegisterFromSection3(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("RegisterScreen")
    }
}
