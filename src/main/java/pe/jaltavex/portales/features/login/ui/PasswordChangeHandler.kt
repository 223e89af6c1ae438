/*
 * Wraps a text-change callback as a function object that forwards each new string unchanged.
 */
package pe.jaltavex.portales.features.login.ui

private class PasswordChangeHandler(
    private val onPasswordChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onPasswordChange(text)
    }
}
