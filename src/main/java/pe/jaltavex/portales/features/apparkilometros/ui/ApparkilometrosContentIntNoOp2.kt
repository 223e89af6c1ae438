/*
 * Shared Int callback that ignores its argument and does nothing.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

internal object ApparkilometrosContentIntNoOp2 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
