/*
 * Text-change callback that ignores the new text value.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTextChangeFirst : (String) -> Unit {
    override fun invoke(text: String) { }
}
