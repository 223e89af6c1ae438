/*
 * No-argument function object whose invocation does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentAction3 : () -> Unit {
    override fun invoke() = Unit
}
