/*
 * Shows a parking ticket's detail (parking lot, entry time and elapsed time, price, voucher
 * discount, optional invoice data, card choice) and drives its payment. Pressing pay opens a
 * confirm dialog. Confirming raises triggerPaymentAction, whose effect either requests an order
 * number for the Selrinix SDK or calls doPay(null) directly. A successful order number with
 * loadingSelriNix set builds a payment config and launches Card20Contract; the launcher callback
 * hands the SDK result to doPay. Three saveable flags (isPaymentFlowInProgress, loadingSelriNix,
 * confirmDialog) are cleared by the effects watching the paid step, paymentFlowUiReleased and a
 * failure dialog.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ConfirmDialog01
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style600
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.ticketScannerScreen.component.TicketSummary
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants
import pe.jaltavex.portales.R

/**
 * Screen-state flows come from the view model and are turned into Compose state here; all payment
 * calls go through the same model instance. updateCard only seeds refreshCards on the first
 * composition.
 */
@Composable
fun TicketDetailContent(
    controller: NavController = rememberNavController(),
    model: TicketScannerViewModel = hiltViewModel(),
    codeBarTicket: String? = null,
    codeBarVale: String? = null,
    updateCard: Boolean = false
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so values
    // may lag until the screen is visible again.
    val listStateCards = model.listStateCards.collectAsStateWithLifecycle()
    val uiState = model.uiState.collectAsStateWithLifecycle()

    val defaultStyle = apparkaLabel03Style400.toSpanStyle()
    // Derived from the default span style so the bold parts of the annotated labels differ from
    // the rest only in weight.
    val boldStyle = defaultStyle.copy(fontWeight = FontWeight.Bold)

    // remember reads updateCard once; later changes of the parameter do not reach this value, and
    // only the other-cards click sets it to false.
    var refreshCards by remember { mutableStateOf(updateCard) }

    val isValidForm by model.isValidForm.collectAsStateWithLifecycle()
    val rucHasError by model.rucHasError.collectAsStateWithLifecycle()
    val razonHasError by model.razonHasError.collectAsStateWithLifecycle()
    val getOrderNumber by model.getOrderNumber.collectAsStateWithLifecycle()
    val isLoadingWeb20Settings by model.isLoadingWeb20Settings.collectAsStateWithLifecycle()
    // Treated as a release signal: the effect keyed on it resets the local payment flags whenever
    // it changes to a value above zero.
    val paymentFlowUiReleased by model.paymentFlowUiReleased.collectAsStateWithLifecycle()

    // Kept with rememberSaveable so a pending launch survives activity recreation. It is the
    // flag that allows the order-number block below to open the SDK.
    var loadingSelriNix by rememberSaveable { mutableStateOf(false) }
    // Guard for the whole payment attempt: while true the pay button is disabled, its click is
    // ignored and the dialog's cancel cannot close it; rememberSaveable keeps it across activity
    // recreation.
    var isPaymentFlowInProgress by rememberSaveable { mutableStateOf(false) }
    // One-shot trigger for the payment effect: set true on confirm and put back to false once the
    // effect's work is done, so the next confirm changes the key again and restarts the effect.
    var triggerPaymentAction by rememberSaveable { mutableStateOf(false) }

    var confirmDialog by rememberSaveable { mutableStateOf(false) }
    val labelConfirm = stringResource(id = R.string.wallet_recharge_label13)
    val labelCancel = stringResource(id = R.string.wallet_recharge_label14)

    // Confirm closes the dialog, marks the payment as in progress and fires the trigger. Cancel
    // closes the dialog only when no payment is running, so the dialog cannot be dismissed
    // mid-payment.
    ConfirmDialog01(
        showState = confirmDialog,
        confirmText = labelConfirm,
        cancelText =  labelCancel,
        confirm = { 
            confirmDialog = false
            isPaymentFlowInProgress = true
            triggerPaymentAction = true
        },
        cancel = {
            if (!isPaymentFlowInProgress) {
                confirmDialog = false
            }
        },
        false,
        false,
        true,
        true,
        true
    )

    // Runs on every change of the trigger; the body acts only on true, so the reset to false
    // reruns the effect as a no-op.
    LaunchedEffect(triggerPaymentAction) {
        if (triggerPaymentAction) {
            // Set before requesting the order number, so the order-number block opens the SDK only
            // for a request started from here.
            loadingSelriNix = true
            // payWithSDK picks the path: with the SDK the payment waits for an order number and
            // the SDK result; otherwise doPay is called at once with no SDK payload.
            if (model.payWithSDK()) {
                model.getOrderNumber()
            } else {
                model.doPay(null)
            }
            triggerPaymentAction = false
        }
    }

    // Receives the Card20Contract result. selrinixPaymentUiArgs turns it into payment arguments;
    // null means nothing is sent, so the in-progress flag and the model's loading state are
    // cleared here. On the non-null path the flag stays set until the paid, release or failure
    // effect clears it.
    val launcher = rememberLauncherForActivityResult(Card20Contract()) {
        try {
            val ui = model.selrinixPaymentUiArgs(it)
            if (ui != null) {
                model.doPay(ui.sdkJsonForBackend, ui.suppressErrorDialog, ui.userFacingGatewayMessage)
            } else {
                isPaymentFlowInProgress = false
                model.loadingOff()
            }
        } catch (ex: Exception) {
            model.doPay(
                SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                    phase = "ticket_selrinix_launcher_callback",
                    error = ex,
                    originalSdkResponse = it?.sdkResponseForSetPagar(),
                    activityResultCode = it?.resultCode
                ),
                true
            )
            isPaymentFlowInProgress = false
        }
    }

    // Keyed on Unit, so the web settings are fetched once each time this composable enters the
    // composition.
    LaunchedEffect(Unit) {
        model.doGetWeb20Settings()
    }

    // Overlay shown while the settings request is loading.
    ShowLoading(isLoadingWeb20Settings)

    // Once the order number arrives, open the Selrinix SDK with the matching payment config
    if (getOrderNumber.isSuccess && loadingSelriNix) {
        // Clears the launch flag right away, so the surrounding condition turns false and a later
        // or repeated success state of getOrderNumber does not open the SDK again.
        LaunchedEffect(Unit) {
            loadingSelriNix = false
        }
        // Keyed on the order number value. A null config from getPaymentConfig means no SDK
        // launch: loading is switched off and the guard released. Exceptions are reported to doPay
        // with phase "selrinix_launch", with no SDK response attached.
        LaunchedEffect(getOrderNumber.data) {
            try {
                val config = model.getPaymentConfig(getOrderNumber.data.orEmpty())
                if (config != null) {
                    launcher.launch(config)
                } else {
                    model.loadingOff()
                    isPaymentFlowInProgress = false
                }
            } catch (ex: Exception) {
                model.doPay(
                    SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                        phase = "selrinix_launch",
                        error = ex
                    ),
                    true
                )
                isPaymentFlowInProgress = false
            }
        }
    }

    // When the step reaches TICKET_PAYED the payment is over: the guard is released and the dialog
    // closed.
    LaunchedEffect(uiState.value.step) {
        if (uiState.value.step == TicketScannerStep.TICKET_PAYED.value) {
            isPaymentFlowInProgress = false
            confirmDialog = false
        }
    }

    // The initial zero is ignored; any later positive value clears all three local flags, which
    // lets the model end the flow from outside this composable.
    LaunchedEffect(paymentFlowUiReleased) {
        if (paymentFlowUiReleased > 0) {
            isPaymentFlowInProgress = false
            loadingSelriNix = false
            confirmDialog = false
        }
    }

    // Keyed on both values so a failure shown as a dialog resets the flags and the pay button
    // becomes usable again.
    LaunchedEffect(uiState.value.isFailure, uiState.value.showDialog) {
        if (uiState.value.isFailure && uiState.value.showDialog) {
            isPaymentFlowInProgress = false
            confirmDialog = false
            loadingSelriNix = false
        }
    }

    // Outer column: the weighted scrolling section on top, then the divider, summary and pay
    // button, which stay fixed at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(apparka_color18)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
    ) {
        // weight(1f) gives this section the height left over by the bottom part, and
        // verticalScroll lets its content be taller than that.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(
                    modifier = Modifier
                        .size(60.dp),
                    shape = CircleShape,
                ) {
                    // Parking lot image loaded with Coil at original size and crossfade; when data
                    // or image is null the request has no data.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest
                                .Builder(LocalContext.current)
                                .data(uiState.value.data?.estacionamiento?.image)
                                .size(Size.ORIGINAL)
                                .crossfade(true)
                                .build()
                        ),
                        contentDescription = stringResource(id = R.string.image_default_content_description)
                    )
                }
                // Parking lot name, or an empty string until data is present.
                Text(
                    modifier = Modifier
                        .padding(start = 18.dp),
                    text = uiState.value.data?.estacionamiento?.name ?: "",
                    style = apparkaLabel03Style400.copy(
                        color = apparka_color2,
                        fontSize = getNonScaledSp(24.sp),
                        lineHeight = getNonScaledSp(22.sp)
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(color = apparka_color14)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icons_timer),
                    contentDescription = stringResource(id = R.string.image_default_content_description)
                )
                // toApparkaFormat02 is called inside with(Constants) because it is resolved in the
                // Constants scope; it formats the ticket registration date into the label.
                val stringFormat = stringResource(
                    R.string.ticket_detail_label01,
                    with(Constants) { uiState.value.data?.statusModel?.fechaRegistroTicket.toApparkaFormat02() }
                )
                val stringAnnotation = buildAnnotatedString {
                    withStyle(defaultStyle) {
                        append(stringFormat)
                    }
                    // The elapsed time is appended only when statusModel exists; getElapsedTime
                    // gets both the ticket registration time and fechaSistema from the status
                    // model.
                    if (uiState.value.data?.statusModel != null) {
                        val context = LocalContext.current
                        val hours = Constants.getElapsedTime(context.resources, uiState.value.data?.statusModel?.fechaRegistroTicket, uiState.value.data?.statusModel?.fechaSistema)
                        withStyle(boldStyle) {
                            append(hours)
                        }
                    }
                }
                Text(
                    modifier = Modifier
                        .padding(start = 11.dp),
                    text = stringAnnotation,
                    style = apparkaLabel03Style400
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icons_bill),
                    contentDescription = stringResource(id = R.string.image_default_content_description)
                )
                // Price label: normal-weight caption followed by the bold formatted original
                // price.
                val stringFormat = buildAnnotatedString {
                    withStyle(defaultStyle) {
                        append(stringResource(R.string.ticket_detail_label02))
                    }
                    withStyle(boldStyle) {
                        append(Constants.formatPrice(uiState.value.data?.statusModel?.precioOriginal))
                    }
                }
                Text(
                    modifier = Modifier
                        .padding(start = 11.dp),
                    text = stringFormat,
                    style = apparkaLabel03Style400
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .padding(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.ticket_detail_label05),
                    style = apparkaLabel03Style400.copy(lineHeight = getNonScaledSp(20.sp))
                )
                // A non-blank voucher code in the model means a voucher is applied, so the
                // discount is shown with "-" passed to formatPrice; otherwise a button offers to
                // scan a voucher.
                if (!model._codeVale.value.isNullOrBlank()) {
                    Text(
                        modifier = Modifier
                            .padding(start = 11.dp),
                        text = stringResource(R.string.ticket_detail_label10, Constants.formatPrice(uiState.value.data?.statusModel?.descuento, "-")),
                        style = apparkaLabel03Style700.copy(
                            fontWeight = FontWeight.Bold,
                            lineHeight = getNonScaledSp(16.sp)
                        )
                    )
                } else {
                    // Sets the model's update-card flag before opening the scanner in voucher
                    // mode; the route carries two string resource ids as numbers, not their texts.
                    ApparkaButtonFlat(
                        modifier = Modifier
                            .height(40.dp),
                        text = stringResource(id = R.string.ticket_detail_label06),
                        onClick = {
                            model.onUpdateCard(true)
                            controller.navigate(route = "ScannerScreen/${TicketScannerType.SCANNER_VALE.value}/${R.string.ticket_detail_label11}/${R.string.ticket_detail_label12}") {
                                // launchSingleTop keeps repeated taps from stacking copies of the
                                // scanner destination.
                                launchSingleTop = true
                            }
                        }
                    )
                }
            }
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.wallet_recharge_label03),
                    modifier = Modifier.padding(end = 18.dp),
                    style = apparkaLabel03Style400.copy(
                        lineHeight = getNonScaledSp(16.sp)
                    )
                )
                // Invoice toggle; the model decides how the state changes through
                // onInvoiceCheckedChange.
                Switch(
                    checked = model.isInvoice,
                    onCheckedChange = {
                        model.onInvoiceCheckedChange(it)
                    }
                )
            }
            // The invoice fields and the remember switch are shown only while invoicing is on.
            AnimatedVisibility(visible = model.isInvoice) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Company name, limited to 100 characters; each change is passed to the model
                    // through a TicketDetailRazonSocialUpdater built for that change, and the
                    // error flag comes from razonHasError.
                    ApparkaInputTextV2(
                        modifier = Modifier.fillMaxWidth(),
                        value = model.razonSocial,
                        label = stringResource(R.string.wallet_recharge_label04),
                        maxLines = 1,
                        maxLength = 100,
                        onValueChange = {
                            TicketDetailRazonSocialUpdater(model)(it)
                        },
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        isError = razonHasError,
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // RUC field, limited to 11 characters with a numeric keyboard; changes go
                    // through TicketDetailRucUpdater and the error state from rucHasError.
                    ApparkaInputTextV2(
                        modifier = Modifier.fillMaxWidth(),
                        value = model.ruc,
                        label = stringResource(R.string.wallet_recharge_label05),
                        maxLines = 1,
                        maxLength = 11,
                        onValueChange = {
                            TicketDetailRucUpdater(model)(it)
                        },
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                        isError = rucHasError,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Whether the invoice data should be remembered, changed through
                        // TicketDetailRememberInvoiceUpdater.
                        Switch(
                            checked = model.isRememberInvoice,
                            onCheckedChange = {
                                TicketDetailRememberInvoiceUpdater(model)(it)
                            }
                        )
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = stringResource(R.string.wallet_recharge_label12),
                            style = apparkaLabel03Style600
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            ScreenTitle4(
                title = stringResource(id = R.string.ticket_detail_label07)
            )
            // Fixed 145 dp height, so the layout keeps its size when switching between the spinner
            // and the card list.
            Box(
                modifier = Modifier
                    .height(145.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                if (listStateCards.value.isLoading) {
                    CircularProgressIndicator()
                } else {
                    // A null card list is shown as empty. Choosing another card sets refreshCards
                    // to false and opens CardsScreen; the trailing lambda passes the picked card
                    // to updateToken.
                    PickCard(
                        modifier = Modifier.fillMaxSize(),
                        cardSelected = model.cardSelected,
                        cards = listStateCards.value.data.orEmpty(),
                        showOtherCards = true,
                        otherCardClick = {
                            refreshCards = false
                            controller.navigate("CardsScreen")
                        }
                    ) {
                        model.updateToken(it)
                    }
                }
            }
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(color = apparka_color14)
        )
        // Payment summary from the same ticket data, kept outside the scroll area so it stays
        // above the pay button.
        TicketSummary(
            model = uiState.value.data,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The button is enabled only with a valid form and no running payment; the click checks
        // the guard again before opening the confirm dialog.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ticket_detail_label08),
            onClick = { if (!isPaymentFlowInProgress) { confirmDialog = true } },
            enabled = isValidForm && !isPaymentFlowInProgress
        )
    }
}
