/*
 * Shared callback that does nothing, for callers that must supply a () -> Unit.
 */
package pe.jaltavex.portales.features.register

internal object RegisterContentNoOp : () -> Unit {
    override fun invoke() = Unit
}
