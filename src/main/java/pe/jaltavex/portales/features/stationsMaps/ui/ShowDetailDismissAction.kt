/*
 * Wraps a dismiss callback in a function object that forwards every invoke.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

class ShowDetailDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
