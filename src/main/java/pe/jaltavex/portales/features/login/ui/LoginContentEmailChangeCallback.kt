/*
 * Function object that passes each received string unchanged to onEmailChange.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentEmailChangeCallback(
    private val onEmailChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onEmailChange(value)
    }
}
