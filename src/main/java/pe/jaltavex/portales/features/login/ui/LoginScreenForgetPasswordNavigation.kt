/*
 * Callback that navigates to the "ForgetScreen" route on the NavController it was given.
 */
package pe.jaltavex.portales.features.login.ui

import androidx.navigation.NavController

class LoginScreenForgetPasswordNavigation(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("ForgetScreen")
    }
}
