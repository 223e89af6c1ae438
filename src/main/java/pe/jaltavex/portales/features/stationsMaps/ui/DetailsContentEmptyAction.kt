/*
 * A shared no-op callback for actions that do nothing when triggered.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

internal object DetailsContentEmptyAction : () -> Unit {
    override fun invoke() {}
}
