/*
 * File-private callback whose invoke does nothing at all.
 */
package pe.jaltavex.portales.components

private object CustomDialogEmptyAction2 : () -> Unit {
    override fun invoke() {}
}
