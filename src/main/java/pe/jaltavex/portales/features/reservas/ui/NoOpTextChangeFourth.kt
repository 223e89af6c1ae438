/*
 * Text-change callback that discards whatever text it receives.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTextChangeFourth : (String) -> Unit {
    override fun invoke(text: String) { }
}
