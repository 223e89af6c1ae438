/*
 * A (Int, String) callback that discards every index and text pair it receives.
 */
package pe.jaltavex.portales.features.soat.ui.query

internal object ApparkaSoatTextIgnoreChange : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // Intencionalmente sin acción.
    }
}
