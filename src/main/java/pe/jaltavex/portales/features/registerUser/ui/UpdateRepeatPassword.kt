/*
 * Wraps the view model's updateRepeatPassword as a String function value, forwarding each text
 * unchanged.
 */
package pe.jaltavex.portales.features.registerUser.ui

private class UpdateRepeatPassword(private val viewModel: RegisterEmailViewModel) :
    (String) -> Unit {
    override fun invoke(repeatPassword: String) {
        viewModel.updateRepeatPassword(repeatPassword)
    }
}
