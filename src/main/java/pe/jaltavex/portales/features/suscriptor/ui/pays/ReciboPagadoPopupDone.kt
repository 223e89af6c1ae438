/*
 * Function object whose every invocation just forwards to the wrapped callback.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

private class ReciboPagadoPopupDone(
    private val onDone: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        onDone()
    }
}
