/*
 * Date-selection callback that ignores the given date entirely.
 */
package pe.jaltavex.portales.features.reservas.ui

import java.time.LocalDate

private data object NoOpDateSelectFirst : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) { }
}
