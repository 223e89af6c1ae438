/*
 * Accepts two indices and a flag, ignores all three arguments.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

// No-op default callback.
internal object BeneficiarioIndexPairFlagCallback : Function3<Int, Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
    }
}
