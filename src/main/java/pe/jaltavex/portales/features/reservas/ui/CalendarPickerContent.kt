/*
 * Renders a Material 3 date picker inside a BoxWithConstraints scope, sizing it from the box's
 * measured maximum width and the landscape flag given at construction.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

private class CalendarPickerContent(
    private val isLandscape: Boolean,
    private val datePickerState: DatePickerState,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(boxWithConstraints: BoxWithConstraintsScope) {
        val maxWidth = boxWithConstraints.maxWidth

        // In landscape, shrink the picker when it doesn't fit the available width
        val modifier = if (isLandscape && maxWidth < 360.dp + 32.dp) {
            Modifier
                .fillMaxWidth()
                .scale(scale = maxWidth / (360.dp + 32.dp))
                .verticalScroll(rememberScrollState())
        } else {
            // Portrait, or landscape wide enough: full width at natural size, still vertically
            // scrollable.
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        }

        // The mode toggle is hidden, so the user cannot switch this picker to text input.
        DatePicker(
            state = datePickerState,
            modifier = modifier,
            showModeToggle = false,
        )
    }
}
