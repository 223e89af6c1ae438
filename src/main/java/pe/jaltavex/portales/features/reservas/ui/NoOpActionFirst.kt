/*
 * Action callback that does nothing when invoked.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpActionFirst : () -> Unit {
    override fun invoke() { }
}
