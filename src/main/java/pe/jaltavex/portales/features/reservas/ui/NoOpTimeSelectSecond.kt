/*
 * Time-selection callback that discards the hour and minute values.
 */
package pe.jaltavex.portales.features.reservas.ui

private data object NoOpTimeSelectSecond : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) { }
}
