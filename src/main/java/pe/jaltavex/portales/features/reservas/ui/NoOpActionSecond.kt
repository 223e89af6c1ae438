/*
 * Action callback that takes no input and has no effect.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpActionSecond : () -> Unit {
    override fun invoke() { }
}
