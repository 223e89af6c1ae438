/*
 * Shared stateless no-argument callback that does nothing when it is invoked.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

internal object FooterLinksNoOp : () -> Unit {
    override fun invoke() = Unit
}
