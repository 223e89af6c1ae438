/*
 * Function object receiving a String whose invoke does nothing with it.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentStringCallback2 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
