/*
 * Wraps a close callback as a function object and forwards each call to it.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

internal class DetailsContentCloseAction(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
