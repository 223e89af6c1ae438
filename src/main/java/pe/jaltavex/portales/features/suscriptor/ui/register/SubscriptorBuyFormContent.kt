/*
 * Builds the subscription purchase form: station header, plate, start date, rate and price, an
 * optional weekday picker, total, card picker, consent checks and a pay button. Most form values
 * live in SubscriptorRegisterViewModel: flows are read with collectAsStateWithLifecycle, plain
 * properties such as placa, rateType and total are read directly, and every edit goes back through
 * an update call. On first composition the payment settings and the rate list are loaded. Paying
 * takes one of two paths: with the SDK, an order number is requested, then a payment config is
 * launched through Card20Contract and its result becomes a buyContrato call; without it,
 * buyContrato(null) runs at once.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.features.reservas.ui.CalendarPickerDialog
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.ui.AddressStation
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapTitle
import pe.jaltavex.portales.features.suscriptor.model.DayOfWeek
import pe.jaltavex.portales.ui.theme.Apparka_color14
import pe.jaltavex.portales.ui.theme.Apparka_color18
import pe.jaltavex.portales.ui.theme.Apparka_color2
import pe.jaltavex.portales.util.Constants
import pe.jaltavex.portales.util.Constants.formatPrice
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Passing updateCards as true makes the first composition reload the card list once, for example
 * when the screen is shown again after card management.
 */
@Composable
fun SubscriptorBuyFormContent(
    navController: NavController = rememberNavController(),
    viewModel: SubscriptorRegisterViewModel = hiltViewModel(),
    updateCards: Boolean = false
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val nroPlacaHasError by viewModel.nroPlacaHasError.collectAsStateWithLifecycle()
    val locationSelected by viewModel.locationSelected.collectAsStateWithLifecycle()

    val listStateCards by viewModel.listStateCards.collectAsStateWithLifecycle()
    // The flag is remembered, so the initial updateCards value is read only once; later changes to
    // the argument do not set it again.
    var refreshCards by remember { mutableStateOf(updateCards) }
    val isStep01Complete by viewModel.isStep01Complete.collectAsStateWithLifecycle()
    val listTarifas by viewModel.listTarifas.collectAsStateWithLifecycle()

    val getOrderNumber by viewModel.getOrderNumber.collectAsStateWithLifecycle()
    val isLoadingWeb20Settings by viewModel.isLoadingWeb20Settings.collectAsStateWithLifecycle()
    // Seeded from uiState.showDialog on first composition only and not re-keyed, so later uiState
    // changes do not update it; it is the state handed to the success dialog.
    val openDialog = remember { mutableStateOf(uiState.showDialog) }
    // Set by the pay button and cleared when the launch block below is entered; together with a
    // successful order number it decides whether the payment SDK starts.
    var loadingSelriNix by remember { mutableStateOf(false) }

    // This runs in the composition body, not in an effect, so the flag is cleared right after the
    // calls; otherwise every recomposition would list the cards again.
    if (refreshCards) {
        viewModel.doListCards()
        viewModel.onUpdateCard(refreshCards)
        refreshCards = false
    }

    // The callback gets the SDK ResponseModel, which may be null. selrinixPaymentUiArgs turns it
    // into purchase arguments, and a null result means there is nothing to submit, so only the
    // loading state is cleared. Any exception is still sent to buyContrato as a built error
    // payload, with the callback tag, the raw SDK response and result code, and true where the
    // success path passes suppressErrorDialog.
    val launcher =
        rememberLauncherForActivityResult(Card20Contract()) { model: ResponseModel? ->
            try {
                val args = viewModel.selrinixPaymentUiArgs(model)
                if (args != null) {
                    viewModel.buyContrato(
                        args.sdkJsonForBackend,
                        args.suppressErrorDialog,
                        args.userFacingGatewayMessage,
                    )
                } else {
                    viewModel.loadingOff()
                }
            } catch (ex: Exception) {
                viewModel.buyContrato(
                    SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                        "abonado_compra_selrinix_launcher_callback",
                        ex,
                        model?.sdkResponseForSetPagar(),
                        model?.resultCode,
                    ),
                    true,
                )
            }
        }

    // Keyed on Unit, so the settings and the rate list load once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.doGetWeb20Settings()
        viewModel.getTarifaAbonado()
    }

    ShowLoading(isLoadingWeb20Settings)

    // The payment SDK starts only when the order number request succeeded and the pay button set
    // loadingSelriNix. A successful order number on its own, without a new click, never launches it.
    if (getOrderNumber.isSuccess() && loadingSelriNix) {
        // Clearing the flag means that later recompositions with the same successful order number
        // do not enter this block again, so each SDK launch needs a new press of the pay button.
        LaunchedEffect(Unit) {
            loadingSelriNix = false
        }

        // Keyed on the order number, so a new number restarts the effect. A null config skips the
        // launch. Exceptions from building or launching the config are reported through
        // buyContrato with the "abonado_compra_selrinix_launch" tag.
        LaunchedEffect(getOrderNumber.data) {
            try {
                val config = viewModel.getPaymentConfig(getOrderNumber.data.orEmpty())
                if (config != null) {
                    launcher.launch(config)
                }
            } catch (ex: Exception) {
                viewModel.buyContrato(
                    SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                        "abonado_compra_selrinix_launch",
                        ex,
                    ),
                    true,
                )
            }
        }
    }

    ShowLoading(isLoadingWeb20Settings)

    val msg = uiState.message
    // The check is done on the message text, case-insensitively: a message such as "HTTP 401" or
    // "unauthorized access" counts as a session error.
    val is401 =
        msg.contains("401", ignoreCase = true) ||
            msg.contains("Unauthorized", ignoreCase = true)

    // Session errors are handled elsewhere, so no dialog is shown for them
    if (uiState.showDialog && !is401) {
        // The dismiss handler is empty, so tapping outside or pressing back does not close the
        // dialog; it closes only through the action passed in uiState.onAction.
        Dialog(onDismissRequest = {}) {
            if (uiState.isSuccess()) {
                ApparkaDialogSuccess02(
                    openDialog = openDialog,
                    title = uiState.title,
                    message = uiState.message,
                    textButton = R.string.invoce_details_label7,
                    onAction = uiState.onAction
                )
            }
            if (uiState.isFailure()) {
                ApparkaDialogError01(
                    message = uiState.message,
                    textButton = R.string.wallet_recharge_label08,
                    onAction = uiState.onAction
                )
            }
        }
    }

    // The height is kept between 100 and 900 dp, and padding is applied before verticalScroll, so
    // it stays outside the scrolling content.
    Column(
        modifier = Modifier
            .heightIn(100.dp, 900.dp)
            .background(Apparka_color18)
            .padding(16.dp, 12.dp, 16.dp, 12.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Visibility of the date picker is local UI state; the picked date goes straight to
        // updateFechaInicio, and the start-date field below opens the picker.
        var datePickerFechaInicio by remember { mutableStateOf(false) }
        CalendarPickerDialog(
            openDialog = datePickerFechaInicio,
            onDismiss = { datePickerFechaInicio = false },
            onDateSelected = viewModel::updateFechaInicio
        )

        // The station header appears only once the view model has a selected location; with null
        // nothing is drawn here.
        locationSelected?.let {
            StationDetailContent(location = it)
        }

        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(Apparka_color14)
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The input is limited to 6 characters. The filter accepts or rejects the whole edit, so
        // pasting "AB-123" is dropped rather than stripped. Accepted text is uppercased with
        // Locale.ROOT, so "ab12cd" becomes "AB12CD" whatever the device locale. isLetter also
        // accepts non-ASCII letters, so "ñ" passes and is stored as "Ñ".
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.placa,
            label = stringResource(id = R.string.subcriptor_register_labe05),
            maxLength = 6,
            isError = nroPlacaHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
            onValueChange = {
                // Only letters and digits are accepted
                if (it.all { char -> char.isDigit() || char.isLetter() }) {
                    viewModel.updatePlaca(it.uppercase(Locale.ROOT))
                }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Typing is ignored because onValueChange does nothing; the value changes only through the
        // calendar opened by onClick. A picked date is shown in ISO year-month-day form, and the
        // field is empty while no date is set.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.fechaInicio?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: "",
            label = stringResource(id = R.string.subcriptor_register_labe06),
            onValueChange = {},
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            trailingIcon = ImageVector.vectorResource(id = R.drawable.icons_calendar),
            containerColor = Color.White,
            onClick = {
                datePickerFechaInicio = true
            }
        )
        Spacer(modifier = Modifier.height(8.dp))

        Row {
            // Options come from listTarifas.data. With no rate chosen the selected id falls back
            // to "0", the placeholder's id, so the placeholder label is shown.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(200.dp)
                    .height(53.dp)
                    .padding(end = 8.dp),
                items = listTarifas.data,
                onSelect = { viewModel.updateRateType(it) },
                selectedId = viewModel.rateType?.id ?: "0",
                placeholder = ItemModel(
                    "0",
                    stringResource(id = R.string.subcriptor_register_labe08)
                )
            )

            // Shows field02 of the selected rate through formatPrice; it is read-only and changes
            // only when a new rate is picked.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                value = viewModel.rateType?.field02.formatPrice(),
                label = stringResource(id = R.string.subcriptor_register_labe07),
                maxLength = 6,
                onValueChange = {},
                readOnly = true
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The weekday box appears only when the selected rate's id equals
        // Constants.RATE_TYPE_FLEX; other rates or no rate hide it.
        if (viewModel.rateType?.id == Constants.RATE_TYPE_FLEX) {
            Column(
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth()
                    .border(1.dp, Color.Black, RoundedCornerShape(5.dp))
                    .padding(16.dp, 12.dp, 16.dp, 12.dp)
            ) {
                ScreenSubTitle02(title = R.string.subcriptor_register_labe04)
                Spacer(modifier = Modifier.height(8.dp))

                // At most 3 days can be on at once. Each accepted toggle calls calculateTotal, so
                // the total shown below follows the chosen days.
                WeekDaysToogle(
                    itemsList = viewModel.DAYS_LIST,
                    maxSelected = 3,
                    itemChange = { viewModel.calculateTotal() })
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(Apparka_color14)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Read-only display of the view model's total, formatted the same way as the rate price.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.total.formatPrice(),
            label = stringResource(id = R.string.subcriptor_register_labe09),
            onValueChange = {
                if (it.all { char -> char.isDigit() || char.isLetter() }) {
                    viewModel.updatePlaca(it.uppercase(Locale.ROOT))
                }
            },
            readOnly = true
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.subcriptor_register_labe10),
            style = apparkaLabel03Style700.copy(
                color = Apparka_color2,
                fontSize = 18.sp.nonScaledSp,
                lineHeight = 26.sp.nonScaledSp
            )
        )
        // The card list falls back to empty while no data has loaded. The other-cards action
        // clears refreshCards before moving to the "CardsScreen" route, and a picked card is
        // passed to updateToken.
        Box(modifier = Modifier
            .height(150.dp)
            .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            PickCard(
                modifier = Modifier.fillMaxHeight(),
                cardSelected = viewModel.cardSelected,
                cards = listStateCards.data.orEmpty(),
                showOtherCards = true,
                otherCardClick = {
                    refreshCards = false
                    navController.navigate("CardsScreen")
                },
                onSelectedItem = viewModel::updateToken,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The checked state of both consent boxes is stored in the view model, and the tappable
        // link text opens the URL taken from the string resources.
        ApparkaCheckTextV2(
            text = stringResource(id = R.string.subcriptor_register_labe11),
            linkText = stringResource(id = R.string.subcriptor_register_labe11_link),
            link = stringResource(id = R.string.terminosCompraAbonadoUrl_link),
            isChecked = viewModel.isCheckedTerms,
            onCheckedChange = { viewModel.updateCheckedTerms(it) }
        )
        Spacer(modifier = Modifier.height(8.dp))
        ApparkaCheckTextV2(
            text = stringResource(id = R.string.subcriptor_register_labe12),
            linkText = stringResource(id = R.string.subcriptor_register_labe12_link),
            link = stringResource(id = R.string.politicaCompraAbonadoUrl_link),
            isChecked = viewModel.isCheckedComunication,
            onCheckedChange = { viewModel.updateCheckedComunication(it) }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // loadingSelriNix must be set before the order number is requested, or the launch block
        // above never runs.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.subcriptor_register_labe13),
            enabled = isStep01Complete,
            onClick = {
                loadingSelriNix = true

                if (viewModel.payWithSDK()) {
                    // The result comes back through the getOrderNumber flow. Because
                    // loadingSelriNix was already set, a successful result enters the launch block
                    // above.
                    viewModel.getOrderNumber()
                } else {
                    // Without the SDK the purchase is sent with no SDK response. The button is
                    // enabled only while isStep01Complete is true.
                    viewModel.buyContrato(null)
                }
            }
        )
    }
}

@Composable
fun StationDetailContent(location: ParkingModel = ParkingModel()) {
    // All three guidelines sit at 0 dp, so the row is linked to the parent's top, start and end
    // edges and spans its full width.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val topGuideline = createGuidelineFromTop(0.dp)
        val startGuideline = createGuidelineFromStart(0.dp)
        val endGuideline = createGuidelineFromEnd(0.dp)
        val (content, icon, info) = createRefs()

        Row(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(topGuideline)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                }
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // A 60 dp circle holds the station's first letter as an avatar, and the name and
            // address column takes the rest of the width.
            Surface(modifier = Modifier.size(60.dp), shape = CircleShape) {
                Box(contentAlignment = Alignment.Center) {
                    // The first character of the name is shown uppercased: "parking" shows "P",
                    // and a null or empty name shows empty text.
                    Text(text = location.name.orEmpty().take(1).uppercase())
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
            ) {
                ApparkaMapTitle(Modifier, location.name)
                AddressStation(location)
            }
        }
    }
}

@Composable
fun WeekDaysToogle(
    itemsList: List<DayOfWeek>,
    maxSelected: Int = 1,
    itemChange: () -> Unit = {}
) {
    // Counted during composition from each item's checked state. Because those states are read
    // here, any toggle recomposes and the count is taken again.
    var countOfCheck = 0
    itemsList.forEach { if (it.checked.value) countOfCheck += 1 }
    // Example with maxSelected 3: with two days on, this is true and a third can be turned on;
    // with three on, it is false.
    val canSelectCheck = countOfCheck < maxSelected

    // Lays the days out in a fixed three-column grid with 6 dp between rows and 12 dp between
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(itemsList) { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Switch(
                    checked = item.checked.value,
                    onCheckedChange = {
                        // A new day can only be checked while the limit is not reached
                        if (item.checked.value || canSelectCheck) {
                            // The checked state belongs to the list item passed in by the caller,
                            // so the new value is already in that list when itemChange runs.
                            item.checked.value = it
                            itemChange()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = item.label)
            }
        }
    }
}
