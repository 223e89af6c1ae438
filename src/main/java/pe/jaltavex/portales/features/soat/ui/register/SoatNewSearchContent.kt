/*
 * Renders a search form for buying SOAT coverage, plus a dialog that shows the vehicle data in the
 * view model's uiState. Each input reads its value from SoatNewViewModel and writes back through
 * that model's update method, so the view model owns all form state. The only state held here is
 * the flag that opens the date picker. The search button calls viewModel.search(). The car dialog
 * appears while viewModel.showPopupCar is true, and its confirm, correct and dismiss actions call
 * back into the view model. CarInformation wraps CarInformationLabel, which lays out the vehicle
 * fields as LabelWithDataV cells.
 */
package pe.jaltavex.portales.features.soat.ui.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import java.time.format.DateTimeFormatter
import java.util.Locale
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaDropdownMenu
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.reservas.ui.CalendarPickerDialog
import pe.jaltavex.portales.features.soat.components.AdquiereTitleSoat
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * Builds the scrollable form and the car dialog above it; every field value comes from the view
 * model, so recomposition follows that model's state.
 */
@Composable
fun SoatNewSearchContent(
    navController: NavController,
    viewModel: SoatNewViewModel
) {
    // Collection stops while the lifecycle is below STARTED; only uiState.data is read here, and
    // it feeds the dialog.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Held with remember, not rememberSaveable, so the picker's open flag resets to false after a
    // configuration change.
    var datePickerFechaEmision by remember { mutableStateOf(false) }
    // The dialog stays on screen as long as showPopupCar is true; a back press or outside tap only
    // calls hidePopupInformation.
    if (viewModel.showPopupCar) {
        Dialog(onDismissRequest = { viewModel.hidePopupInformation() }) {
            // Passes method references, so the dialog composables take plain lambdas instead of
            // the view model.
            CarInformation(
                model = uiState.data,
                onConfirmarClick = viewModel::confirmarClickOf,
                onCorregirClick = viewModel::corregirClickOf
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(apparka_color18)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
    ) {
        AdquiereTitleSoat()
        Spacer(modifier = Modifier.height(12.dp))

        ScreenSubTitle02(
            text = R.string.soat_new_search_label01
        )
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(
            text = R.string.soat_new_search_label02
        )
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.placaSearch,
            label = stringResource(R.string.soat_new_search_label03),
            onValueChange = {
                if (it.all{ c -> c.isLetterOrDigit() }){
                    // Locale.ROOT keeps the uppercasing independent of the device locale, for
                    // example "abc123" becomes "ABC123".
                    viewModel.updatePlacaSearch(it.uppercase(Locale.ROOT))
                }
            },
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            maxLength = 6
        )
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.mailSearch,
            label = stringResource(R.string.soat_new_search_label04),
            onValueChange = viewModel::updateMailSearch,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            maxLength = 254
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // Only the selected item's id reaches the view model; the shown selection comes from
            // documentTypeSearch on each recomposition.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                listDataItems = Constants.DOCUMENTS_TYPE,
                defaultItem = viewModel.documentTypeSearch,
                onItemSelectedCallback = {
                    viewModel.updateDocumentTypeSearch(it.id)
                },
            )
            // As the only weighted child, this field takes all the row width left after the 142dp
            // dropdown.
            ApparkaInputTextV2(
                modifier = Modifier
                    .weight(3f),
                text = viewModel.documentNumberSearch,
                label = stringResource(R.string.basic_information_step1_label03),
                onValueChange = {
                    if (it.all{ c -> c.isDigit() }){
                        viewModel.updateDocumentNumberSearch(it)
                    }
                },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                maxLength = 10
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // The country list has the single entry "+51"; the chosen string goes to
            // updatePhoneCountrySearch.
            ApparkaDropdownMenu(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                listDataItems = listOf("+51"),
                onItemSelectedCallback = viewModel::updatePhoneCountrySearch,
                icon = R.drawable.icons_peru
            )
            // This is the last typed field, so its keyboard action is Done instead of Next.
            ApparkaInputTextV2(
                modifier = Modifier
                    .weight(3f),
                text = viewModel.nroCelularSearch,
                label = stringResource(R.string.basic_information_step1_label04),
                onValueChange = {
                    if (it.all{ c -> c.isDigit() }){
                        viewModel.updateCelularSearch(it)
                    }
                },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                maxLength = 9
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The picker is composed inside the column but opens only while datePickerFechaEmision is
        // true; onDismiss clears the flag.
        CalendarPickerDialog(
            openDialog = datePickerFechaEmision,
            onDismiss = {
                datePickerFechaEmision = false
            },
            onDateSelected = viewModel::updateFechaInicioSearch
        )
        // Display only: onValueChange ignores typing, so the date can be set only through the
        // picker opened by the leading icon. The text uses ISO_LOCAL_DATE (year-month-day) and is
        // empty while no date is chosen.
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.fechaInicioSearch?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: "",
            label = stringResource(R.string.reservasearch_label05),
            onValueChange = {},
            leadingIcon = ImageVector.vectorResource(R.drawable.icons_calendar),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onClickIcon = {
                datePickerFechaEmision = true
            },
            background = Color.White
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The form is not checked here before viewModel.search() runs.
        ApparkaButton(
            buttonText = stringResource(R.string.suscriptor_soat_label05),
        ) {
            viewModel.search()
        }
    }
}

/**
 * Shows a rounded white card with a centered title above the vehicle detail grid; with the default
 * arguments it shows empty values and buttons that do nothing.
 */
@Composable
fun CarInformation(
    model: SoatCotizacionModel? = null,
    onConfirmarClick: () -> Unit = {},
    onCorregirClick: () -> Unit = {}
) {
    Card(
        shape = RoundedCornerShape(10.dp)
    ) {
        // Scrolls vertically, so a long detail list still fits inside the dialog window.
        Column(
            Modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.soat_new_search_label10),
                modifier = Modifier.padding(bottom = 0.dp),
                style = apparkaLabel01Style700.copy(
                    color = apparka_color2,
                    lineHeight = 26.sp.nonScaledSp,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.height(12.dp))
            CarInformationLabel(
                model = model,
                onConfirmarClick = onConfirmarClick,
                onCorregirClick = onCorregirClick
            )
        }
    }
}

/**
 * Lays out the vehicle fields two per row and ends with the confirm and correct buttons. Each
 * value is read through a null-safe chain, so a missing model, vehiculo or nested description
 * shows as an empty string rather than failing.
 */
@Composable
fun CarInformationLabel(
    model: SoatCotizacionModel? = null,
    onConfirmarClick: () -> Unit = {},
    onCorregirClick: () -> Unit = {}
) {
    Column {
        Row {
            // Weight 0.5 on both cells splits the row into equal halves whatever the text length.
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label01),
                value = model?.vehiculo?.vehiclePlate ?: "",
            )
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label02),
                value = model?.vehiculo?.tipo?.description ?: "",
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label03),
                value = model?.vehiculo?.marca?.description ?: "",
            )
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label04),
                value = model?.vehiculo?.modelo?.description ?: "",
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label05),
                value = model?.vehiculo?.yearManufacture ?: "",
            )
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label06),
                value = model?.vehiculo?.uso?.description ?: "",
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label07),
                value = model?.vehiculo?.engine ?: "",
            )
            LabelWithDataV(
                modifier = Modifier.weight(0.5f),
                label = stringResource(R.string.soat_new_detail_label08),
                value = model?.vehiculo?.passengers ?: "",
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The serie cell has no weight, so the default fillMaxWidth modifier gives it the full
        // row.
        Row {
            LabelWithDataV(
                label = stringResource(R.string.soat_new_detail_label09),
                value = model?.vehiculo?.serie ?: "",
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The buttons only forward clicks; the view model decides what confirming or correcting
        // does.
        ApparkaButton(
            buttonText = stringResource(R.string.soat_new_search_label11)
        ) {
            onConfirmarClick()
        }
        Spacer(modifier = Modifier.height(12.dp))
        // A white fill with a colored border marks this as the secondary action.
        ApparkaButton(
            buttonText = stringResource(R.string.soat_new_search_label12),
            backgroundColor = Color.White,
            borderColor = apparka_color10
        ) {
            onCorregirClick()
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Shows a bold label above a single-line value that ends in an ellipsis when too long; a null
 * value shows as empty. Callers that pass a weight modifier replace the default fillMaxWidth.
 */
@Composable
fun LabelWithDataV(modifier: Modifier = Modifier.fillMaxWidth(), label: String = "Label:", value: String? = "valor") {
    Column(modifier = modifier.padding(top = 0.dp, bottom = 0.dp)) {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = apparkaLabel04Style700
        )
        // A zero-width spacer in a Column adds no vertical gap, so the value sits directly under
        // the label.
        Spacer(modifier = Modifier.width(0.dp))
        Text(
            text = value ?: "",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = apparkaLabel04Style400
        )
    }
}
