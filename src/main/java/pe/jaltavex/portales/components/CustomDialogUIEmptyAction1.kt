/*
 * No-op callback, private to this file, with an empty invoke.
 */
package pe.jaltavex.portales.components

private object CustomDialogUIEmptyAction1 : () -> Unit {
    override fun invoke() {}
}
