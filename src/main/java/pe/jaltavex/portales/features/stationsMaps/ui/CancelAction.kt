/*
 * Wraps a cancel callback in a function object that forwards every call unchanged.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

class CancelAction(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
