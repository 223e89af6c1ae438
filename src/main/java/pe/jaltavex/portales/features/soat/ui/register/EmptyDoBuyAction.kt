/*
 * A shared singleton action whose invoke does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.soat.ui.register

internal object EmptyDoBuyAction : () -> Unit {
    override fun invoke() {
    }
}
