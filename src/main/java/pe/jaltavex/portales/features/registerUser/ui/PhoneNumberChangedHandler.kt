/*
 * Passes each edited phone number straight to the view model's updateNroCelular without any check.
 */
package pe.jaltavex.portales.features.registerUser.ui

internal class PhoneNumberChangedHandler(
    private val viewModel: RegisterEmailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateNroCelular(it)
    }
}
