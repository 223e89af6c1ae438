package pe.jaltavex.portales.features.stationsMaps.ui

/**
 * Executes the 'onDone' callback when invoked.
 */
class LocationPermissionContent3_1_2_1(private val onDone: () -> Unit) : () -> Unit {
    /**
     * Calls onDone when invoked, not when this object is constructed.
     */
    override fun invoke() = onDone()
}
