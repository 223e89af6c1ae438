/*
 * Wraps a completion callback in a function object; each invoke calls it once.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

class LocationPermissionDoneAction(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
