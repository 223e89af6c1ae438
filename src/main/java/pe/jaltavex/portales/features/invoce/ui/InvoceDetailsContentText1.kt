/*
 * No-op text-change callback that ignores every string passed to it.
 */
package pe.jaltavex.portales.features.invoce.ui

private object InvoceDetailsContentText1 : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
