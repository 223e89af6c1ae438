/*
 * Text-change callback with an empty body that ignores the text.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTextChangeSecond : (String) -> Unit {
    override fun invoke(text: String) { }
}
