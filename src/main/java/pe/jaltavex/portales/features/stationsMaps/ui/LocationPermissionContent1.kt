/*
 * Singleton no-argument callback; invoking it does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

object LocationPermissionContent1 : () -> Unit {
    override fun invoke() {}
}
