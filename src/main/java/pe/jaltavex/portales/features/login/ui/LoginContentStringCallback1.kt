/*
 * Function object that accepts a String and discards it, returning Unit.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentStringCallback1 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
