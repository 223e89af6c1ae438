package pe.jaltavex.portales.features.ticketless.ui

/** Forwards the call to [onDone]. */
internal class LocationPermissionOnDone(
    private val onDone: () -> Unit
) : () -> Unit {
    /**
     * Adds no behaviour of its own; each call runs onDone exactly once.
     */
    override fun invoke() = onDone()
}
