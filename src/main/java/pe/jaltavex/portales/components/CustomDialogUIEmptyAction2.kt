/*
 * File-private callback that ignores each call it receives.
 */
package pe.jaltavex.portales.components

private object CustomDialogUIEmptyAction2 : () -> Unit {
    override fun invoke() {}
}
