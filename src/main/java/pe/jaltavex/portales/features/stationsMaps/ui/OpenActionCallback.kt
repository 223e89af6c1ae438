/*
 * Wraps a stored action as a no-argument function running it.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

private class OpenActionCallback(private val openAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        openAction()
    }
}
