/*
 * No-argument function object; calling it has no effect and returns Unit.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentAction5 : () -> Unit {
    override fun invoke() = Unit
}
