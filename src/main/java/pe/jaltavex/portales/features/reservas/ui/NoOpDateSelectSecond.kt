/*
 * Date-selection callback that discards the date it receives.
 */
package pe.jaltavex.portales.features.reservas.ui

import java.time.LocalDate

private data object NoOpDateSelectSecond : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) { }
}
