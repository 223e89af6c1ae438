/*
 * Time-selection callback that ignores the given hour and minute.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTimeSelectFirst : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) { }
}
