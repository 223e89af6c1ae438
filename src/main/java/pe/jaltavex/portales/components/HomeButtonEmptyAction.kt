/*
 * File-private no-op action whose invoke has no effect.
 */
package pe.jaltavex.portales.components

private object HomeButtonEmptyAction : () -> Unit {
    override fun invoke() {}
}
