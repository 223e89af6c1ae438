/*
 * Wraps the view model's updatePersonalData as a Boolean function value, forwarding each value
 * unchanged.
 */
package pe.jaltavex.portales.features.registerUser.ui

private class UpdatePersonalData(private val viewModel: RegisterEmailViewModel) :
    (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        viewModel.updatePersonalData(isChecked)
    }
}
