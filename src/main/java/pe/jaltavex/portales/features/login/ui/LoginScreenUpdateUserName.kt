/*
 * Callback that passes each user name string it receives to the view model.
 */
package pe.jaltavex.portales.features.login.ui

class LoginScreenUpdateUserName(private val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateUserName(value)
    }
}
