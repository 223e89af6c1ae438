/*
 * Shared no-op callback for places that need a () -> Unit but should do nothing.
 */
package pe.jaltavex.portales.features.cards.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
