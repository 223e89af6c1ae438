/*
 * Binds each account route to its screen and passes the NavHostController on. Where a screen takes
 * arguments, they are read from the current back stack entry's bundle.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.forgetPassword.ui.ForgetScreen
import pe.jaltavex.portales.features.login.ui.LoginScreen
import pe.jaltavex.portales.features.profile.ui.ProfileScreen
import pe.jaltavex.portales.features.register.RegisterScreen
import pe.jaltavex.portales.features.registerUser.ui.RegisterEmailScreen

@Composable
fun loginScreen(navController: NavHostController) {
    LoginScreen(navController)
}

@Composable
fun registerScreen(navController: NavHostController) {
    // hiltViewModel() supplies RegisterScreen's view model, scoped to the current back stack
    // entry.
    RegisterScreen(navController, hiltViewModel())
}

/** The Google registration hands the account's names, e-mail and id on as optional arguments. */
@Composable
fun registerEmailScreen(navController: NavHostController) {
    // A missing entry, bundle or key makes each argument null, so the screen receives nulls
    // instead of failing.
    val arguments = navController.currentBackStackEntry?.arguments
    RegisterEmailScreen(
        navController,
        googleId = arguments?.getString("googleId"),
        names = arguments?.getString("names"),
        lastName = arguments?.getString("lastName"),
        mail = arguments?.getString("mail")
    )
}

@Composable
fun forgetScreen(navController: NavHostController) {
    ForgetScreen(navController)
}

/** isLogin 1: the profile completion forced after the first login; 0: the profile from the Cuenta tab. */
@Composable
fun profileScreen(navController: NavHostController) {
    // getInt gives 0 for a missing key, and ?: 0 covers a missing entry or bundle. Both cases fall
    // to the isLogin 0 behavior.
    ProfileScreen(navController, isLogin = navController.currentBackStackEntry?.arguments?.getInt("isLogin") ?: 0)
}
