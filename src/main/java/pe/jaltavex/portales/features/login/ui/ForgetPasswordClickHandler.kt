/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package pe.jaltavex.portales.features.login.ui

private class ForgetPasswordClickHandler(
    private val onForgetPassword: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onForgetPassword()
    }
}
