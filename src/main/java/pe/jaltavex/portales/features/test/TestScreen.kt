/*
 * Builds experimental Compose screens: a three-column grid of toggleable weekday chips and two
 * date-picker demos. TestScreen passes a fixed list of seven days to FunToogle. FunToogle draws
 * each day as a chip whose colors follow the day's checked value, and it writes each toggle back
 * into that value. DatePickerWithDateSelectableDatesSample keeps the start date and a dialog-open
 * flag in remembered state. Clicking its input sets the flag, CalendarPickerDialog shows the
 * picker, and confirming reports the date back before onDismiss clears the flag.
 */
package pe.jaltavex.portales.features.test

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.apparkaLabel04Style600
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.suscriptor.model.DayOfWeek
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color23
import pe.jaltavex.portales.ui.theme.apparka_color5

@Composable
fun TestScreen() {
    // Ids run 1 to 7 with Monday first, and the grid shows the chips in this same list order.
    val checkList = listOf(
        DayOfWeek(1, "Lunes"),
        DayOfWeek(2, "Martes"),
        DayOfWeek(3, "Miércoles"),
        DayOfWeek(4, "Jueves"),
        DayOfWeek(5, "Viernes"),
        DayOfWeek(6, "Sábado"),
        DayOfWeek(7, "Domingo"),
    )
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(apparka_color18)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FunToogle(checkList)
    }
}

@Composable
fun FunToogle(itemsList: List<DayOfWeek>) {
    // With three fixed columns, the seven days fill rows of 3, 3 and 1 chips.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), // 3 columnas
        verticalArrangement = Arrangement.spacedBy(6.dp), // Espaciado vertical
        horizontalArrangement = Arrangement.spacedBy(12.dp), // Espaciado horizontal
    ) {
        // Each chip reads item.checked.value while composing, and toggling writes the new value
        // straight into the item, so the selection lives only in the DayOfWeek objects.
        items(itemsList) { item ->
            val checked = item.checked.value
            // Checked chips use apparka_color10 for both border and fill, with text in
            // apparka_color18, the screen background. Unchecked chips keep a apparka_color23
            // border on the background color, with apparka_color5 text.
            val borderColor =
                if (checked) apparka_color10 else apparka_color23
            val backgroundColor = if (checked) apparka_color10 else apparka_color18
            val textColor = if (checked) apparka_color18 else apparka_color5
            // Border and background come before padding, so both span the full 60 by 30 dp box
            // while the label sits inset by 2 dp on each side.
            Row(
                modifier = Modifier
                    .width(60.dp)
                    .height(30.dp)
                    .border(1.dp, borderColor, shape = RoundedCornerShape(5.dp))
                    .background(backgroundColor, shape = RoundedCornerShape(5.dp))
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .toggleable(
                        value = checked,
                        onValueChange = { isChecked ->
                            item.checked.value = isChecked
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The explicit color argument wins over the Color.Black in the copied style, so
                // the label follows textColor. maxLines = 1 clips a long name such as Miércoles
                // instead of wrapping it.
                Text(
                    text = item.label,
                    color = textColor,
                    style = apparkaLabel04Style600.copy(
                        lineHeight = 22.sp.nonScaledSp,
                        letterSpacing = 2.sp.nonScaledSp,
                        color = Color.Black,
                    ),
                    maxLines = 1
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Demo02() {
    // Material3 DatePicker reports a selection as milliseconds at UTC midnight. Converting at
    // ZoneOffset.UTC therefore keeps the same calendar day in any device zone. For example, 86 400
    // 000 ms is exactly one day after the epoch and maps to its second day.
    val datePickerState = rememberDatePickerState()
    val selectedDate = datePickerState.selectedDateMillis?.let {
        Instant
            .ofEpochMilli(it)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DatePicker(state = datePickerState)
        // Shows the LocalDate's ISO text, or "no selection" while the state holds null.
        Text("Selected date timestamp: ${selectedDate ?: "no selection"}")
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerWithDateSelectableDatesSample() {
    // Stays null until a dialog confirmation. Confirming with nothing selected also passes null,
    // which clears any earlier date.
    var fechaInicio by remember {
        mutableStateOf<LocalDate?>(null)
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only this flag controls visibility. The field click sets it, and onDismiss clears it;
        // the confirm button calls onDismiss as well.
        var datePickerFechaInicio by remember {
            mutableStateOf(false)
        }

        CalendarPickerDialog(
            openDialog = datePickerFechaInicio,
            onDismiss = {
                datePickerFechaInicio = false
            },
            onDateSelected = { date ->
                fechaInicio = date
            }
        )

        // ISO_LOCAL_DATE gives a four-digit year, then a two-digit month and day joined by
        // hyphens. With no date the field gets an empty string.
        val fechaInicioString =
            fechaInicio?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: ""

        // onValueChangeListener ignores typing, so the displayed value changes only when
        // fechaInicio does.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = fechaInicioString,
            placeHolderText = stringResource(
                R.string.reservasearch_label05
            ),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            csSvgIcon = ImageVector.vectorResource(R.drawable.icons_calendar),
            onValueChangeListener = {
            },
            onClickListener = {
                datePickerFechaInicio = true
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarPickerDialog(
    openDialog: Boolean,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate?) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Read from the current configuration, so rotating the device recomposes the dialog with the
    // new orientation.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The state is created even while the dialog is closed and survives between openings as long
    // as this composable stays, so reopening shows the last picked day.
    val datePickerState = rememberDatePickerState()
    val selectedDate = datePickerState.selectedDateMillis?.let {
        Instant
            .ofEpochMilli(it)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()
    }
    // When openDialog is false nothing is emitted, and the caller's onDismiss is the only way the
    // flag returns to false.
    if (openDialog) {
        // Confirm passes selectedDate (possibly null) before calling onDismiss, so the caller
        // stores the date first and then closes. The dismiss button and outside taps only call
        // onDismiss and leave the caller's date untouched.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Button(onClick = {
                    onDateSelected(selectedDate)
                    onDismiss()
                }, content = `ComposableSingletons$TestScreenKt`.`lambda-1`)
            },
            dismissButton = {
                Button(onClick = onDismiss, content = `ComposableSingletons$TestScreenKt`.`lambda-2`)
            },
            shape = RoundedCornerShape(6.dp),
            properties = DialogProperties(
                usePlatformDefaultWidth = true,
            )
        ) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                val paddingDialog = 32.dp
                val datePickerWidth = 360.dp // Ancho real del DatePicker

                // Scaling applies only in landscape when the available width is below 360 + 32 =
                // 392 dp. For example, a maxWidth of 294 dp gives 294 / 392 = 0.75. scale changes
                // only drawing, not measured size, so the picker still lays out at full width and
                // shrinks around its center.
                val datePickerModifier =
                    if (isLandscape && maxWidth < datePickerWidth + paddingDialog ) {
                        // Escala el DatePicker para ajustarse al ancho disponible
                        val scaleFactor = maxWidth / (datePickerWidth + paddingDialog)
                        Modifier.fillMaxWidth().scale(scaleFactor).verticalScroll(rememberScrollState())
                    } else {
                        // Portrait, or landscape with at least 392 dp, keeps the natural size.
                        // Vertical scrolling still lets a short dialog reach the whole calendar.
                        Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    }

                // showModeToggle = false hides the switch to text entry, leaving calendar taps as
                // the only way to pick a day.
                DatePicker(
                    state = datePickerState,
                    modifier = datePickerModifier,
                    showModeToggle = false,
                )
            }
        }
    }
}
