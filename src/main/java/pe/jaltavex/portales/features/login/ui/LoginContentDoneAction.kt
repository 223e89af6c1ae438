/*
 * Function object that forwards each invocation to the wrapped onDone lambda.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentDoneAction(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
