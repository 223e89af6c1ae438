/*
 * Wraps the view model's doRegister call as a plain no-argument function value.
 */
package pe.jaltavex.portales.features.registerUser.ui

private class DoRegisterAction(private val viewModel: RegisterEmailViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.doRegister()
    }
}
