/*
 * Wraps a cancel callback as a function object that forwards each call.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

private class CancelClickAction(
    private val onCancelClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onCancelClick()
}
