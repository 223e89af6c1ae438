/*
 * Shared stateless no-argument callback whose invocation does nothing at all.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

internal object ApparkilometrosContentNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
