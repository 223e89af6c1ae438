/*
 * No-op update action; invoking it has no effect.
 */
package pe.jaltavex.portales.features.invoce.ui

private object InvoceDetailsContentUpdate : Function0<Unit> {
    override fun invoke() {
    }
}
