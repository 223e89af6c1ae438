/*
 * Callback that does nothing, for any spot that requires a no-argument handler.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

internal object SubscriptorMapsNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
