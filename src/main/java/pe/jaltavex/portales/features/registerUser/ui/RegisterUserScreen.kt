package pe.jaltavex.portales.features.registerUser.ui

/**
 * Routes the registration steps navigate to.
 */
sealed class RegisterUserScreen(val route: String) {
    // Recuperar la cuenta: la pantalla de contraseña olvidada
    object RecoveryAccount : RegisterUserScreen("ForgetScreen")
}
