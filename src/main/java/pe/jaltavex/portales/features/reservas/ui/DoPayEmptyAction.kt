/*
 * Shared no-op callback: invoking it does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object DoPayEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
