/*
 * Shared singleton that fills a () -> Unit parameter without side effects.
 */
package pe.jaltavex.portales.features.ticketless.ui

/** No-op callback. */
internal object LocationPermissionNoOp : () -> Unit {
    override fun invoke()  = Unit
}
