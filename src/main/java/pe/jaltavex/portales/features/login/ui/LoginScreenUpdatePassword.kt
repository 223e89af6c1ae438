/*
 * Callback that passes each password string it receives to the view model.
 */
package pe.jaltavex.portales.features.login.ui

class LoginScreenUpdatePassword(private val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updatePassword(value)
    }
}
