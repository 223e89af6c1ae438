/*
 * Another shared stateless no-argument callback that does nothing when invoked.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

internal object ApparkilometrosContentNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
