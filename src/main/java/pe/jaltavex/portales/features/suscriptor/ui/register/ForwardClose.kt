/*
 * When invoked, calls onClose without changing anything.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private class ForwardClose(
    private val onClose: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClose()
    }
}
