/*
 * Wraps the view model's updateCheckedTerms as a Boolean function value, forwarding each value
 * unchanged.
 */
package pe.jaltavex.portales.features.registerUser.ui

private class UpdateCheckedTerms(private val viewModel: RegisterEmailViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.updateCheckedTerms(isChecked)
    }
}
