/*
 * Text-change callback that does nothing with the given text.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTextChangeThird : (String) -> Unit {
    override fun invoke(text: String) { }
}
