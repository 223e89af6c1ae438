/*
 * Wraps the view model's updateCheckedPolicy as a Boolean function value, forwarding each value
 * unchanged.
 */
package pe.jaltavex.portales.features.registerUser.ui

private class UpdateCheckedPolicy(private val viewModel: RegisterEmailViewModel) :
    (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        viewModel.updateCheckedPolicy(isChecked)
    }
}
