/*
 * Search bar callback that takes no arguments and does nothing when invoked.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

private object SearchBarNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
