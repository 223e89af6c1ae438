/*
 * No-op callback, private to this file, that ignores invocation.
 */
package pe.jaltavex.portales.components

private object LogoutReceiverEmptyAction : () -> Unit {
    override fun invoke() {}
}
