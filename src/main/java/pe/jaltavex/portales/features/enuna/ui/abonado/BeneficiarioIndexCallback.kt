/*
 * Accepts a beneficiario index and ignores it when invoked.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

// No-op default callback.
internal object BeneficiarioIndexCallback : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
