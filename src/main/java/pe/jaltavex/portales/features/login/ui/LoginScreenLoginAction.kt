/*
 * Callback that starts a login by calling the view model's doLogin.
 */
package pe.jaltavex.portales.features.login.ui

class LoginScreenLoginAction(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.doLogin()
    }
}
