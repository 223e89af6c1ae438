/*
 * Accepts an index and a string, and ignores both.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

// No-op default callback.
internal object BeneficiarioIndexTextCallback : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }
}
