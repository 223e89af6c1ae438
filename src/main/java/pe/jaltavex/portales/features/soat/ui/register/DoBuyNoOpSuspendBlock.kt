/*
 * A suspending block that does nothing when invoked and returns at once.
 */
package pe.jaltavex.portales.features.soat.ui.register

internal class DoBuyNoOpSuspendBlock : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
