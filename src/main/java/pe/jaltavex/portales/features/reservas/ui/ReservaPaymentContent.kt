/*
 * Builds the reservation payment screen from a stateful wrapper and a stateless private layout of
 * the same name. The wrapper reads the view model's flows and fields and hands them down. It turns
 * each event into a view-model call, a navigation, or a dialog flag. Paying runs in a fixed order.
 * The pay button opens the confirm dialog, and confirming runs PayWithSelriNixAction with the
 * loading flag. A successful order number, while that flag is true, goes through
 * stopLoadingSelriNix and launchSelrinixPayment.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowConfirmDialog
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.features.reservas.components.LabelWithDataH
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

/**
 * The payment step: the reservation's summary, the invoice data and the card. Paying asks for
 * confirmation; a card payment the payment SDK must take first gets its order number, then opens
 * the SDK, whose answer goes on to doPay.
 */
@Composable
fun ReservaPaymentContent(
    navController: NavController,
    viewModel: ReservaViewModel = hiltViewModel(),
    updateCards: Boolean = false
) {
    // Both flows hold a data value and an isLoading flag. uiState drives the summary and the
    // overlay spinner; listStateCards drives the card picker.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listStateCards by viewModel.listStateCards.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, because launchSelrinixPayment receives it
    // whole.
    val orderNumber = viewModel.getOrderNumber.collectAsStateWithLifecycle()
    // Gates the launch below: a successful order number opens the SDK only while this is true. It
    // is passed to PayWithSelriNixAction on confirm and to stopLoadingSelriNix before the launch.
    val loadingSelriNix = remember { mutableStateOf(false) }
    // Seeded from the cards screen's update_cards answer: a card added there is loaded here.
    val refreshCards = remember { mutableStateOf(updateCards) }
    // Starts closed. The pay button sets it true, and both dismiss and confirm set it false.
    val confirmDialog = remember { ReservaPaymentConfirmDialogState() }

    // Keyed on Unit, so it runs once each time this screen enters composition. It lists cards only
    // if refreshCards was true at that moment.
    LaunchedEffect(Unit) {
        if (refreshCards.value) viewModel.doListCards()
    }

    val launcher = rememberLauncherForActivityResult(Card20Contract(), SelrinixLauncherCallback(viewModel))
    // The order number the pay button asked for opens the payment SDK once.
    if (orderNumber.value.isSuccess && loadingSelriNix.value) {
        // Keyed on the order data: a new order number reruns it, while recompositions with the
        // same number do not.
        LaunchedEffect(orderNumber.value.data) {
            // Runs before the launch and works on the same flag that the enclosing condition
            // reads.
            stopLoadingSelriNix(loadingSelriNix)
            launchSelrinixPayment(viewModel, orderNumber, launcher)
        }
    }

    // Confirming hides the dialog first, then builds and runs PayWithSelriNixAction.
    ShowConfirmDialog(
        showConfirm = confirmDialog.value,
        titulo = stringResource(R.string.reservapayment_label01),
        mensaje = stringResource(R.string.reservapayment_label09),
        si = stringResource(R.string.reservapayment_label08),
        onDismiss = { confirmDialog.value = false },
        onConfirm = {
            confirmDialog.value = false
            PayWithSelriNixAction(viewModel, loadingSelriNix).invoke()
        }
    )

    ApparkaScaffold({ viewModel.gotoForm2() }, R.string.reservapayment_label01) {
        Surface(Modifier.fillMaxSize()) {
            // Every value is read from the view model here, and each handler object wraps the view
            // model. RucDigitsFilter sits in front of RucUpdater, so a RUC edit passes the filter
            // before it is stored. A null card list is shown as empty.
            ReservaPaymentContent(
                model = uiState.data,
                wantToSecure = viewModel.wantToSecure,
                placa = viewModel.placa,
                isInvoice = viewModel.isInvoice,
                ruc = viewModel.ruc,
                razonSocial = viewModel.razonSocial,
                cards = listStateCards.data ?: emptyList(),
                isLoadingCards = listStateCards.isLoading,
                cardSelected = viewModel.cardSelected,
                onInvoiceCheckedChange = InvoiceCheckedChangeHandler(viewModel),
                onRucChange = RucDigitsFilter(RucUpdater(viewModel)),
                onRazonSocialChange = RazonSocialUpdater(viewModel),
                onCardSelected = TokenUpdater(viewModel),
                onAddCard = NavigateToCardsAction(navController, refreshCards),
                onPay = { confirmDialog.value = true },
            )
            // Composed after the content in the same Surface, so the loading indicator is drawn
            // over it.
            ShowLoading(uiState.isLoading)
        }
    }
}

/**
 * Stateless apart from its scroll position. It takes every value as a parameter and reports every
 * action through a callback, so it can be shown with its defaults alone.
 */
@Composable
private fun ReservaPaymentContent(
    model: ReservaModel? = null,
    wantToSecure: Boolean = false,
    placa: String = "",
    isInvoice: Boolean = false,
    ruc: String = "",
    razonSocial: String = "",
    cards: List<PaymentTokenModel> = emptyList(),
    isLoadingCards: Boolean = false,
    cardSelected: PaymentTokenModel? = null,
    onInvoiceCheckedChange: (Boolean) -> Unit = ReservaPaymentNoOpBoolean,
    onRucChange: (String) -> Unit = ReservaPaymentNoOpStringOne,
    onRazonSocialChange: (String) -> Unit = ReservaPaymentNoOpStringTwo,
    onCardSelected: (PaymentTokenModel) -> Unit = ReservaPaymentNoOpPaymentToken,
    onAddCard: () -> Unit = ReservaPaymentNoOpAction,
    onPay: () -> Unit = ReservaPaymentNoOpActionTwo,
) {
    // The same total doPay charges: with the cancellation cover, its total.
    val total = if (wantToSecure) model?.cancelacion?.total else model?.guardiania?.total
    // Padding comes before verticalScroll, so the margins stay fixed while the content scrolls
    // inside them.
    Column(
        modifier = Modifier
            .background(apparka_color18)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .verticalScroll(rememberScrollState())
    ) {
        ScreenTitle4(title = R.string.reservapayment_label02)
        Spacer(modifier = Modifier.height(12.dp))
        // Every summary row uses the same 160dp label width, so the values line up.
        val row = @Composable { label: Int, value: String ->
            LabelWithDataH(Modifier.fillMaxWidth(), stringResource(label), 160.dp, false, value)
        }
        row(R.string.reservareport_label05, placa)
        // Start and end each get two rows from the same value, one per Constants format. The
        // extensions take a nullable receiver because model may be null.
        row(R.string.reservareport_label06, with(Constants) { model?.fechaInicio.toApparkaFormat01() })
        row(R.string.reservareport_label07, with(Constants) { model?.fechaInicio.toApparkaFormat02() })
        row(R.string.reservareport_label08, with(Constants) { model?.fechaFin.toApparkaFormat01() })
        row(R.string.reservareport_label09, with(Constants) { model?.fechaFin.toApparkaFormat02() })
        // With wantToSecure true, this row shows the guardiania total, the next shows the
        // cancelacion importe, and the final row shows the cancelacion total. With wantToSecure
        // false, the middle row is dropped and the final row repeats the guardiania total.
        row(R.string.reservaform2_label10, Constants.formatPrice(model?.guardiania?.total))
        if (wantToSecure) row(R.string.reservaform2_label13, Constants.formatPrice(model?.cancelacion?.importe))
        row(R.string.reservapayment_label03, Constants.formatPrice(total))

        Spacer(modifier = Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.reservapayment_label04),
                modifier = Modifier.weight(1f),
                style = apparkaLabel03Style400
            )
            // A controlled switch: it changes only once the handler's change reaches isInvoice in
            // the view model.
            Switch(checked = isInvoice, onCheckedChange = onInvoiceCheckedChange)
        }
        // Hiding these fields does not clear them here, since ruc and razonSocial are still passed
        // in with their values.
        if (isInvoice) {
            // At most 11 characters, on a number keyboard. Any further filtering happens in the
            // handler passed as onRucChange.
            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                value = ruc,
                label = stringResource(R.string.reservapayment_label05),
                onValueChange = onRucChange,
                maxLength = 11,
                keyboardType = KeyboardType.Number,
            )
            Spacer(modifier = Modifier.height(8.dp))
            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                value = razonSocial,
                label = stringResource(R.string.reservapayment_label06),
                onValueChange = onRazonSocialChange,
                maxLength = 100,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(title = R.string.reservapayment_label07)
        // Fixed height, so swapping the spinner for the picker does not move the pay button.
        Box(modifier = Modifier.height(145.dp).fillMaxWidth()) {
            if (isLoadingCards) {
                CircularProgressIndicator()
            } else {
                // Other cards are always offered. Their click is onAddCard, which the wrapper
                // builds from navController and refreshCards.
                PickCard(
                    modifier = Modifier.fillMaxSize(),
                    cardSelected = cardSelected,
                    cards = cards,
                    showOtherCards = true,
                    otherCardClick = onAddCard,
                    onSelectedItem = onCardSelected
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Enabled only when a card is selected. Pressing it only calls onPay, which in the wrapper
        // opens the confirm dialog rather than paying.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.reservapayment_label08),
            enabled = cardSelected != null,
            onClick = onPay
        )
    }
}
