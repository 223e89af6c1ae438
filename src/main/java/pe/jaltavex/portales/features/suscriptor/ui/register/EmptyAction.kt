/*
 * A shared no-op for parameters that require a () -> Unit.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object EmptyAction : () -> Unit {

    override fun invoke() {}
}
