/*
 * No-argument function object whose invocation does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

private object SuscriptorDebtContentEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
