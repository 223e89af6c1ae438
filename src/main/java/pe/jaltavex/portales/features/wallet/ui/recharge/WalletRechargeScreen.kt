/*
 * Builds the wallet recharge screen. The entry composable composes LogoutReceiver and then a
 * scaffold, which gathers the view model's flows as lifecycle-aware state and can reload the card
 * list once. The scaffold also sends back presses to WalletScreen and hands the gathered state
 * holders to RechargeScreenScaffoldContent, invoking the composable it returns. RechargeContent is
 * driven only by parameters and callbacks; it lays out the amount and invoice section, the card
 * picker and a confirmation dialog that must be accepted before onRecharge runs.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ConfirmDialog01
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.ui.theme.apparka_color18

// region 🏗️ Main Composable Entry Point

@Composable
fun WalletRechargeScreen(
    navController: NavController,
    model: WalletRechargeViewModel = hiltViewModel(),
    updateCard: Boolean = false,
) {
    // LogoutReceiver is composed with the current context and the nav controller before any of the
    // recharge UI, so it is present on every composition of this screen.
    val context = LocalContext.current
    LogoutReceiver(context, navController)
    RechargeScreenScaffold(
        navController = navController,
        model = model,
        updateCard = updateCard
    )
}

// endregion

// region 🎨 Scaffold

@Composable
private fun RechargeScreenScaffold(
    navController: NavController = rememberNavController(),
    model: WalletRechargeViewModel = hiltViewModel(),
    updateCard: Boolean = false
) {
    // remember has no key, so updateCard is read only on first composition; a later change to the
    // parameter does not reset this flag.
    val refreshCards = remember { mutableStateOf(updateCard) }
    // Starts false and is passed down as a mutable holder rather than a value, so the content can
    // both read and set it.
    val loadingSelriNix = remember { mutableStateOf(false) }

    // Collect ViewModel state
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val listCards = model.listCards.collectAsStateWithLifecycle()
    // Holds a copy of showDialog taken at first composition; because remember has no key, later
    // uiState emissions do not update this holder.
    val openDialog = remember { mutableStateOf(uiState.value.showDialog) }
    val getOrderNumber = model.getOrderNumber.collectAsStateWithLifecycle()
    val rucHasError = model.rucHasError.collectAsStateWithLifecycle()
    val razonHasError = model.razonHasError.collectAsStateWithLifecycle()
    val isValidForm = model.isValidForm.collectAsStateWithLifecycle()

    // Refresh cards if updateCard is true
    LaunchedEffect(key1 = Unit) {
        // The Unit key runs this effect once per entry into composition, and the reload happens
        // only when the screen was opened with updateCard true; clearing the flag afterwards
        // records that the refresh already ran.
        if (refreshCards.value) {
            model.getList()
            refreshCards.value = false
        }
    }

    ApparkaScaffold(
        onBackPressed = {
            navController.navigate("WalletScreen") {
                // popUpTo with inclusive removes the existing WalletScreen entry and everything
                // above it, so going back leaves one fresh WalletScreen rather than stacking a
                // duplicate on top of the old one.
                popUpTo("WalletScreen") { inclusive = true }
            }
        },
        screenTitleResId = R.string.wallet_label01
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // State objects are passed instead of their values, so the content reads them during
            // its own composition; the trailing call invokes the composable lambda that the
            // function returns.
            RechargeScreenScaffoldContent(
                model, navController, listCards, razonHasError, rucHasError, isValidForm,
                loadingSelriNix, getOrderNumber, uiState, openDialog
            )()
        }
    }
}

// endregion

@Composable
internal fun RechargeContent(
    modifier: Modifier = Modifier,
    navController: NavController = rememberNavController(),
    currentUser: UserModel? = null,
    isValid: Boolean = false,
    cards: List<PaymentTokenModel> = emptyList(),
    cardSelected: PaymentTokenModel? = null,
    onSelectedItem: (PaymentTokenModel) -> Unit = {},
    razonSocial: String = "",
    isRazonSocialValid: Boolean = false,
    ruc: String = "",
    rucIsValid: Boolean = false,
    isInvoice: Boolean = false,
    onRazonSocialChange: (String) -> Unit = {},
    onRucChange: (String) -> Unit = {},
    amount: Int = 0,
    onAmountChange: (Int) -> Unit = {},
    onInvoiceCheckedChange: (Boolean) -> Unit = {},
    onRecharge: () -> Unit = {},
    isRememberInvoice: Boolean = false,
    onRememberInvoiceCheckedChange: (Boolean) -> Unit = {},
) {
    // background is applied before padding, so the color fills the whole scrolled area, including
    // the 16 dp sides and 24 dp top and bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp, top = 24.dp,
                end = 16.dp, bottom = 24.dp
            )
    ) {
        // With no current user, an empty string is appended, so the title shows only the label;
        // otherwise the first name follows the label directly.
        ScreenTitle3(
            title = stringResource(R.string.wallet_recharge_label11) + (currentUser?.firstName() ?: ""),
        )
        Spacer(modifier = Modifier.height(24.dp))
        SaldoSection(
            razonSocial = razonSocial,
            ruc = ruc,
            isRazonSocialValid = isRazonSocialValid,
            amount = amount,
            isInvoice = isInvoice,
            onRazonSocialChange = onRazonSocialChange,
            onRucChange = onRucChange,
            rucIsValid = rucIsValid,
            onAmountChange = onAmountChange,
            onInvoiceCheckedChange = onInvoiceCheckedChange,
            isRememberInvoice = isRememberInvoice,
            onRememberInvoiceCheckedChange = onRememberInvoiceCheckedChange
        )
        Spacer(modifier = Modifier.height(32.dp))
        ScreenTitle3(
            title = stringResource(R.string.wallet_recharge_label10),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The fixed 150 dp height bounds the picker, which fills the box, so the card list cannot
        // grow the scrolling column.
        Box(modifier = Modifier.height(150.dp)) {
            // Card selection goes out through onSelectedItem, while tapping the other-cards entry
            // leaves this screen for the CardsScreen route.
            PickCard(
                modifier = Modifier.fillMaxSize(),
                cards = cards,
                cardSelected = cardSelected,
                showOtherCards = true,
                otherCardClick = { navController.navigate("CardsScreen") },
                onSelectedItem = onSelectedItem,
            )
        }
        // rememberSaveable keeps the dialog open across configuration changes such as rotation,
        // unlike a plain remember.
        var confirmDialog by rememberSaveable { mutableStateOf(false) }
        // onConfirm closes the dialog before calling onRecharge, so the recharge runs once per
        // confirmation and the dialog does not stay over the result.
        ConfirmDialog01(
            confirmDialog = confirmDialog,
            title = stringResource(R.string.wallet_recharge_label13),
            label = stringResource(R.string.wallet_recharge_label14),
            onConfirm = {
                confirmDialog = false
                onRecharge()
            },
            onDismiss = { confirmDialog = false },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The button only opens the confirmation dialog; while isValid is false it is disabled, so
        // the dialog and therefore onRecharge cannot be reached.
        ApparkaButton(
            label = stringResource(R.string.wallet_recharge_label07),
            onClick = { confirmDialog = true },
            isEnabled = isValid,
            imageId = R.drawable.icons_plus_white
        )
    }
}

/**
 * Holds no state of its own: amount, invoice toggle and invoice fields are shown from parameters,
 * and every edit is reported through the matching callback for the caller to store.
 */
@Composable
private fun SaldoSection(
    razonSocial: String = "",
    ruc: String = "",
    isRazonSocialValid: Boolean = false,
    amount: Int = 0,
    isInvoice: Boolean = false,
    onRazonSocialChange: (String) -> Unit = {},
    onRucChange: (String) -> Unit = {},
    rucIsValid: Boolean = false,
    onAmountChange: (Int) -> Unit = {},
    onInvoiceCheckedChange: (Boolean) -> Unit = {},
    isRememberInvoice: Boolean = false,
    onRememberInvoiceCheckedChange: (Boolean) -> Unit = {},
) {
    // Both container and content colors are white, and the inner column paints white again, so the
    // card surface stays white whatever the theme.
    val colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.White)
    Card(
        shape = RoundedCornerShape(15.dp),
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.wallet_recharge_label01),
                style = apparkaLabel03Style700
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.warning_icon),
                    contentDescription = "Warning",
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.wallet_recharge_limits),
                    style = apparkaLabel03Style700.copy(color = Color(0xFF8F8F8F), fontSize = 12.sp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Zero is shown as an empty field, so clearing the input and typing 0 both produce 0.
            // In onTextChange, "" maps to 0, "25" to 25, and text that toIntOrNull cannot parse,
            // such as "2a", also falls back to 0; maxChar 3 is handed to the input component.
            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                text = if (amount == 0) "" else amount.toString(),
                label = stringResource(R.string.wallet_recharge_label02),
                endIcon = stringResource(R.string.currency_symbol),
                maxChar = 3,
                isNumeric = true,
                onTextChange = { text ->
                    onAmountChange(
                        if (text.isEmpty()) 0 else text.toIntOrNull() ?: 0
                    )
                },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
            Row(
                modifier = Modifier.padding(top = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.wallet_recharge_label03),
                    modifier = Modifier.padding(end = 18.dp),
                    style = apparkaLabel03Style400
                )
                // The switch shows isInvoice as given and reports toggles to
                // onInvoiceCheckedChange; it only moves once the caller passes the new value back
                // in.
                Switch(
                    checked = isInvoice,
                    onCheckedChange = onInvoiceCheckedChange
                )
            }
            // The invoice fields animate in and out with isInvoice; when hidden they leave
            // composition, but razonSocial and ruc stay with the caller, so re-enabling the switch
            // shows the same values.
            AnimatedVisibility(isInvoice) {
                InvoiceDataContent(
                    razonSocial = razonSocial,
                    onRazonSocialChange = onRazonSocialChange,
                    isRazonSocialValid = isRazonSocialValid,
                    ruc = ruc,
                    onRucChange = onRucChange,
                    rucIsValid = rucIsValid,
                    isRememberInvoice = isRememberInvoice,
                    onRememberInvoiceCheckedChange = onRememberInvoiceCheckedChange
                )
            }
        }
    }
}
