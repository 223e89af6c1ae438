/*
 * Accepts a string, discards it, and returns immediately with no effect.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object IgnoreStringAction: (String) -> Unit {

    override fun invoke(it: String) {
        return
    }
}
