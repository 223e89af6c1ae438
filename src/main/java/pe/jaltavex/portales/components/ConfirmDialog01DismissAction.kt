/*
 * Forwards each invocation to the onDimiss callback as a Function0.
 */
package pe.jaltavex.portales.components

internal class ConfirmDialog01DismissAction(
    private val onDimiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDimiss()
    }
}
