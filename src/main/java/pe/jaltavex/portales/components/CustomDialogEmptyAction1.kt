/*
 * Shared no-op callback that does nothing and returns Unit.
 */
package pe.jaltavex.portales.components

internal object CustomDialogEmptyAction1 : () -> Unit {
    override fun invoke() {}
}
