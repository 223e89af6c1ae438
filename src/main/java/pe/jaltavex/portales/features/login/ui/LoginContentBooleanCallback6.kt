/*
 * Function object that receives a Boolean and ignores the value entirely.
 */
package pe.jaltavex.portales.features.login.ui

private class LoginContentBooleanCallback6 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
