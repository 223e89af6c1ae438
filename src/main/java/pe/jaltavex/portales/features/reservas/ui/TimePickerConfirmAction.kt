@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.material3.TimePickerState

// Acción del botón de confirmación del TimePickerDialog: cierra el diálogo
// y entrega la hora y los minutos seleccionados.
internal class TimePickerConfirmAction(
    private val onDismiss: () -> Unit,
    private val onTimeChanged: (Int, Int) -> Unit,
    private val timePickerState: TimePickerState
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // The hour and minute are read from the picker state when the button is pressed, so the
        // latest selection is delivered.
        onTimeChanged(timePickerState.hour, timePickerState.minute)
    }
}
