/*
 * Zero-argument action that forwards each call to the stored dismiss callback.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal class ConfirmaPopupDismissAction(
    private val onDimiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDimiss()
    }
}
