/*
 * A single shared no-argument action whose invocation has no effect.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

object EmptyLocationPermissionAction : () -> Unit {
    override fun invoke() {}
}
