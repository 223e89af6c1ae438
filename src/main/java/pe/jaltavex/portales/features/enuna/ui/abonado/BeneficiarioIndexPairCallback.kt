/*
 * Accepts two indices, ignores both, and returns Unit.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

// No-op default callback.
internal object BeneficiarioIndexPairCallback : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
    }
}
