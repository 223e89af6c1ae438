/*
 * Callback that passes each remember-data checked state to the view model's updateRememberData.
 */
package pe.jaltavex.portales.features.login.ui

class LoginScreenUpdateRememberData(private val viewModel: LoginViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.updateRememberData(checked)
    }
}
