/*
 * Compose screen for a reservation search: the user picks a start date, start time, end date and
 * end time, then presses a submit button. The public ReservaSearchContent passes the controller
 * and view model into a scaffold. That scaffold's first lambda goes to HomeScreen, and its body
 * gives the view model to ReservaSearchSurfaceContent. The internal ReservaSearchContent overload
 * holds no form data of its own: it shows the values it is given and keeps only four booleans that
 * open the date and time dialogs. The dialogs report choices through callbacks, so a new value
 * appears only after the caller stores it and passes it back in.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package pe.jaltavex.portales.features.reservas.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.features.reservas.model.TimeModel
import pe.jaltavex.portales.ui.theme.apparka_color16
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color3

/**
 * Public entry point. The view model defaults to a Hilt-provided instance, so callers usually pass
 * only the NavController.
 */
@Composable
fun ReservaSearchContent(navController: NavController,
                         model : ReservaViewModel = hiltViewModel()) {
    ReservaSearchScaffold(navController, model)
}

@Composable
private fun ReservaSearchScaffold(controller : NavController, model : ReservaViewModel = hiltViewModel()) {
    // The first lambda navigates to the HomeScreen route. launchSingleTop avoids stacking a second
    // copy if HomeScreen is already on top, and restoreState false means no saved state for that
    // route is restored.
    ApparkaScaffold(
        { controller.navigate("HomeScreen"){ val nav = this
            nav.launchSingleTop=true
            nav.restoreState=false
        } },
        R.string.reservasearch_label01
    ) {
        // The Surface fills the whole scaffold body, so the content drawn inside gets the full
        // available size.
        Surface(Modifier.fillMaxSize()) {
            ReservaSearchSurfaceContent(
                model)
        }
    }
}

/**
 * Every parameter has a default, so this overload can be called with no arguments. The four fields
 * ignore typing because onTextChanged does nothing. Their text changes only when a picker callback
 * leads the caller to pass new values, and the button follows isValid as given.
 */
@Composable
internal fun ReservaSearchContent(
    fechaInicio : LocalDate? = null,
    onFechaInicioSelected: (LocalDate) -> Unit = {  },
    fechaFin : LocalDate? = null,
    onFechaFinSelected: (LocalDate) -> Unit = {  },
    horaInicio: TimeModel = TimeModel(hour = 0, minute = 0),
    onHoraInicioChanged: (Int, Int) -> Unit = {h,m->  },
    horaFinal: TimeModel = TimeModel(hour = 0, minute = 0),
    onHoraFinalChanged: (Int, Int) -> Unit = {h,m-> },
    isValid:Boolean = false,
    onDismiss : () -> Unit = {  },
    onDone : () -> Unit = { }
) {
    // Each line destructures a remembered MutableState into its current value and its setter. The
    // flags survive recomposition but go back to false if this composable leaves composition.
    val (datePickerFechaInicio, setDatePickerFechaInicio) = remember { mutableStateOf(false) }
    val (datePickerFechaFin, setDatePickerFechaFin) = remember { mutableStateOf(false) }

    val (timePickerInicio, setTimePickerInicio) = remember { mutableStateOf(false) }
    val (timePickerFin, setTimePickerFin) = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .heightIn(min = 100.dp, max = 900.dp)
            .background(apparka_color18)
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The dialogs sit at the top of the column but draw nothing until their flag is true. Each
        // onDismiss clears only its own flag, so the four dialogs open and close independently.
        CalendarPickerDialog(datePickerFechaInicio,
            onDismiss = { setDatePickerFechaInicio(false) },
            onDateSelected = onFechaInicioSelected)
        CalendarPickerDialog(datePickerFechaFin,
            onDismiss = { setDatePickerFechaFin(false) },
            onDateSelected = onFechaFinSelected)
        // The current start time is passed as hora so the picker starts from it. The picker only
        // reads it when its state is first created.
        TimePickerDialog(
            openDialog = timePickerInicio,
            onDismiss = { setTimePickerInicio(false) },
            hora = horaInicio,
            onTimeChanged = onHoraInicioChanged)
        TimePickerDialog(
            openDialog = timePickerFin,
            onDismiss = { setTimePickerFin(false) },
            hora = horaFinal,
            onTimeChanged = onHoraFinalChanged)
        ScreenTitle3(valueResource = R.string.reservasearch_label02)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(valueResource = R.string.reservasearch_label03)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(valueResource = R.string.reservasearch_label04)
        Spacer(modifier = Modifier.height(8.dp))
        // A null date shows an empty field; otherwise the date is shown in ISO local-date form,
        // year-month-day joined by dashes. Tapping the calendar icon sets the flag that opens the
        // start-date dialog.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = if(fechaInicio==null) "" else fechaInicio.format(DateTimeFormatter.ISO_LOCAL_DATE),
            labelId = stringResource(R.string.reservasearch_label05),
            onTextChanged = {  },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            icon = ImageVector.vectorResource(id = R.drawable.icons_calendar),
            color = Color.White,
            onClickActionIcon = { setDatePickerFechaInicio(true)}
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Hour and minute are each zero-padded to two digits. For example, hour 15 and minute 5
        // give "15:05", so the field shows 24-hour values even though the picker uses a 12-hour
        // layout.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value =
                "%02d".format(horaInicio.hour) + ":" +
                    "%02d".format(horaInicio.minute),
            labelId = stringResource(R.string.reservasearch_label06),
            onTextChanged = {  },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            icon = ImageVector.vectorResource(id = R.drawable.icons_time),
            color = Color.White,
            onClickActionIcon = { setTimePickerInicio(true) }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same as the start-date field, but reads fechaFin and opens the end-date dialog.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = if(fechaFin==null) "" else fechaFin.format(DateTimeFormatter.ISO_LOCAL_DATE),
            labelId = stringResource(R.string.reservasearch_label07),
            onTextChanged = {  },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            icon = ImageVector.vectorResource(id = R.drawable.icons_calendar),
            color = Color.White,
            onClickActionIcon = { setDatePickerFechaFin(true) }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same padding as the start time; for example, 9 and 30 give "09:30".
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value =
                    "%02d".format(horaFinal.hour) + ":" +
                    "%02d".format(horaFinal.minute),
            labelId = stringResource(R.string.reservasearch_label08),
            onTextChanged = {  },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            icon = ImageVector.vectorResource(id = R.drawable.icons_time),
            color = Color.White,
            onClickActionIcon = { setTimePickerFin(true) }
        )
        Spacer(modifier = Modifier.height(22.dp))
        // The button is enabled only when isValid is true. onDone is passed straight through, so
        // any checks or navigation on submit belong to the caller.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            labelId = stringResource(R.string.reservasearch_label09),
            onClick = onDone , isEnable = isValid)
    }
}

/**
 * Shows a time entry dialog while openDialog is true. Cancel only closes it; confirm closes it and
 * reports the chosen hour and minute.
 */
@Composable
private fun TimePickerDialog(
    openDialog: Boolean,
    onDismiss: () -> Unit,
    hora: TimeModel,
    onTimeChanged: (Int, Int) -> Unit
) {
    // The state is created once from hora. Later changes to hora do not reset it while this
    // composable stays in composition.
    val timePickerState = rememberTimePickerState(
        initialHour = hora.hour,
        initialMinute = hora.minute,
        is24Hour = false // Cambia a true si prefieres formato 24h
    )

    // The state lives outside this check, so edits made before a cancel are still in the picker
    // when it is reopened, while the field keeps showing hora.
    if (openDialog) {
        AlertDialog(
            onDismissRequest = { onDismiss() }
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimeInput(state = timePickerState,
                    colors = TimePickerDefaults.colors(
                        periodSelectorBorderColor =  apparka_color2,
                        periodSelectorSelectedContainerColor = apparka_color3,
                        periodSelectorUnselectedContainerColor = Color.White
                    )
                )

                Row(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                    ) {
                    // First button: closes the dialog and reports nothing.
                    Button(
                        onClick = onDismiss,
                        content = `ComposableSingletons$ReservaSearchContentKt`.lambda_1
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Second button: closes first, then reports the state's hour (0 to 23,
                    // whatever the 12-hour display) and minute. The caller's callback therefore
                    // runs after the open flag has been cleared.
                    Button(
                        onClick = {
                            onDismiss()
                            onTimeChanged(timePickerState.hour, timePickerState.minute)
                        }
                        , content = `ComposableSingletons$ReservaSearchContentKt`.lambda_2
                    )
                }
            }
        }
    }
}

/*Vista para mostrar un calendario estandar*/
@Composable
fun CalendarPickerDialog(
    openDialog: Boolean,
    onDismiss: () -> Unit,
    validatedDate : Boolean = true,
    selectedDate : LocalDate? = null,
    onDateSelected: (LocalDate) -> Unit
) {
    // isLandscape is read again on rotation and only switches the colors for the current year and
    // for today.
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // A day is selectable when its UTC-midnight millis are at or after the start of the UTC day
    // that contains now minus five hours. At 03:00 UTC, now minus five is 22:00 the previous day,
    // so that previous day stays selectable. At 12:00 UTC the result is 07:00 today, so yesterday
    // is disabled.
    val datePickerState = rememberDatePickerState(initialDisplayMode = DisplayMode.Picker, selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return utcTimeMillis >= Instant.now()
                .minus(5, ChronoUnit.HOURS)
                .truncatedTo(ChronoUnit.DAYS)
                .toEpochMilli()
        }
    }
    )
    // The DatePicker reports a selection as UTC midnight millis, so converting with ZoneOffset.UTC
    // gives back the same calendar day without any time-zone shift. It stays null until the user
    // taps a day.
    val selectedDateMillis = datePickerState.selectedDateMillis
    val selectedDate = selectedDateMillis?.let {
        Instant.ofEpochMilli(it)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()
    }
    // The picker state is remembered outside this check, so a date picked earlier stays
    // highlighted when the dialog is reopened.
    if (openDialog) {
        val shape = RoundedCornerShape(6.dp)
        val properties = DialogProperties(true, true, true)
        // Confirm calls onDateSelected only when a day has been chosen; with no selection it just
        // closes. Dismiss, back and outside taps all route through onDismiss.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = { Button(onClick = {
                selectedDate?.let { onDateSelected(it) }
                onDismiss()
            }, content = `ComposableSingletons$ReservaSearchContentKt`.lambda_3) },
            dismissButton = { Button(onClick = onDismiss, content = `ComposableSingletons$ReservaSearchContentKt`.lambda_4) },
            shape = shape,
            properties = properties) {
            // BoxWithConstraints fills the dialog's content area so the DatePicker can use all the
            // space the dialog gives it.
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // showModeToggle false keeps the calendar grid and removes the text-entry mode. A
                // null title and headline, plus a transparent subhead, remove the header text. The
                // container is transparent so the dialog's own shape and background show through.
                DatePicker(
                    state = datePickerState,
                    colors = DatePickerDefaults.colors(
                        containerColor = Color.Transparent,
                        currentYearContentColor =  if(isLandscape)apparka_color2 else apparka_color16,
                        selectedYearContentColor = apparka_color2,
                        selectedYearContainerColor = apparka_color2.copy(alpha = 0.6f),
                        selectedDayContentColor  = Color.White,
                        selectedDayContainerColor = apparka_color2,
                        todayContentColor = if(isLandscape)apparka_color2 else apparka_color16,
                        todayDateBorderColor = if(isLandscape)apparka_color2 else apparka_color16,
                        subheadContentColor = Color.Transparent,
                        dateTextFieldColors =  TextFieldDefaults.colors(
                            focusedIndicatorColor = MaterialTheme.colorScheme.surface,
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
                            disabledIndicatorColor = MaterialTheme.colorScheme.surface
                        ),
                    ),
                    showModeToggle = false,
                    title = null,
                    headline = null,

                    )
            }

        }
    }
}
