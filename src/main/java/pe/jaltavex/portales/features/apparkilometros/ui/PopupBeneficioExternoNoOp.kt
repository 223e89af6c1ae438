/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

object PopupBeneficioExternoNoOp : Function0<Unit> {
    override fun invoke() {}
}
