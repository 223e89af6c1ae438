/*
 * A parameterless callback that returns immediately and has no effect.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object NoOpAction: Function0<Unit> {

    override fun invoke() {
        return
    }
}
