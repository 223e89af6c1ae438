/*
 * A no-op callback, usable wherever the login screen expects an action.
 */
package pe.jaltavex.portales.features.login.ui

internal object LoginScreenEmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
