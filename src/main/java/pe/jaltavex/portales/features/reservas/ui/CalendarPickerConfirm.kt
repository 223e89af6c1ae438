/*
 * Confirm action that reports the held date, then closes the picker.
 */
package pe.jaltavex.portales.features.reservas.ui

import java.time.LocalDate

private class CalendarPickerConfirm(
    private val onDateSelected: (selectedDate: LocalDate) -> Unit,
    private val selectedDate: LocalDate,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDateSelected(selectedDate)
        // Runs after the date is reported, so the picker closes last.
        onDismiss()
    }
}
