/*
 * Renders the subscriber debt-payment screen: a selectable list of debts, a card picker, and a pay
 * button that opens a confirmation dialog. The caller owns the debt and card selections and passes
 * them in as lists, an index and callbacks, so this screen only keeps whether the confirmation
 * dialog is open. It observes the view model's uiState, uiPayState and settings-loading flag, and
 * asks the view model for web settings when the screen first composes. Once uiState reports
 * success, the receipt dialog replaces the confirmation dialog. Finishing the receipt resets the
 * view model state and navigates to the subscriber menu.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import java.time.LocalDateTime
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.apparkaLabel02Style700
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.util.Constants

@Composable
fun SuscriptorDebtContent(
    modifier: Modifier = Modifier,
    viewModel: SuscriptorPaysViewModel = hiltViewModel(),
    navController: NavController = rememberNavController(),
    cards: List<PaymentTokenModel> = listOf(),
    cardSelected: PaymentTokenModel? = null,
    onCardSelectedItem: (PaymentTokenModel) -> Unit = {},
    debts: List<DebtModel> = listOf(),
    onDebtSelectedItem: (Int) -> Unit = {},
    selectedIndex: Int = -1,
    isValid: Boolean = false,
    onClick: () -> Unit = {},
) {

    val configuration = LocalConfiguration.current
    // A device counts as a tablet when its smaller side is at least 600dp, so the check gives the
    // same answer in both orientations; for example a 411x891dp phone is never a tablet, while an
    // 800x1280dp device always is.
    val isTablet = minOf(configuration.screenWidthDp, configuration.screenHeightDp) >= 600
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Only phones in landscape take the fixed-height list branch below, because the weighted list
    // would have very little vertical room there.
    val isLandscapePhone = !isTablet && isLandscape
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val payState by viewModel.uiPayState.collectAsStateWithLifecycle()
    val isLoadingWeb20Settings by viewModel.isLoadingWeb20Settings.collectAsStateWithLifecycle()
    // rememberSaveable keeps the flag across configuration changes, so an open confirmation dialog
    // is still open after rotation.
    var confirmDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on Unit, the settings request starts when this composable enters composition and is
    // not repeated on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.doGetWeb20Settings()
    }
    ShowLoading(isLoadingWeb20Settings)
    Column(modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)) {
        ScreenTitle3(null, R.string.suscriptor_pays_label01)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(null, R.string.suscriptor_debt_label01)
        // Phones in landscape get a fixed-height debt list instead of a weighted one
        if (isLandscapePhone) {
            Column(modifier = Modifier
                        .height(170.dp)
                        .padding(top = 24.dp)
                        .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                ApparkaPickDebtContent(modifier = Modifier.fillMaxSize(),
                    null,
                    debts,
                    selectedIndex,
                    onSelectedItem = onDebtSelectedItem)
            }
        } else {
            // weight(1f) gives the debt list whatever height is left after the title, subtitle and
            // card section.
            Column(modifier = Modifier
                        .weight(1f)
                        .padding(top = 24.dp)
                        .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                ApparkaPickDebtContent(modifier = Modifier.fillMaxSize(),
                    null,
                    debts,
                    selectedIndex,
                    onSelectedItem = onDebtSelectedItem)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(null, stringResource(R.string.ticket_detail_label07))
        Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .padding(top = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Picking a card is only reported through onCardSelectedItem; the highlighted card
            // changes when the caller passes a new cardSelected. The extra-cards entry opens the
            // "CardsScreen" route.
            PickCard(modifier = Modifier.fillMaxSize(),
                cardSelected,
                cards,
                showOtherCards = true,
                otherCardClick = { navController.navigate("CardsScreen") },
                onSelectedItem = onCardSelectedItem)
        }
        Column(modifier = Modifier.height(50.dp), verticalArrangement = Arrangement.Bottom) {
            // The button does not pay; it only opens the confirmation dialog, and the payment
            // starts from onClick when that dialog is accepted.
            ApparkaButton(null,
                stringResource(R.string.suscriptor_debt_label02), { confirmDialog = true }, isValid)
        }
    }
    if (uiState.isSuccess()) {
        // Once paid, the confirmation dialog is closed and the receipt is shown
        confirmDialog = false
        // The receipt gets the debt from uiState and the authorization from payState, so both
        // flows must hold data by the time success is reported.
        ReciboPagadoPopup(showPopupMenu = uiState.showDialog,
            uiState.data,
            payState.data,
            onDone = {
                viewModel.updateState(false)
                navController.navigate("SuscriptorMenuScreen") {
                    // popUpTo with inclusive removes the existing SuscriptorMenuScreen entry and
                    // every entry above it, including this screen, so Back from the new menu does
                    // not return to the paid debt.
                    popUpTo("SuscriptorMenuScreen") { inclusive = true }
                }
            },
            onDimiss = {})
    } else {
        // Accepting does not close the dialog itself; it stays open until uiState turns successful
        // and the flag is cleared above, while dismissing clears the flag directly.
        ConfirmaPopup(confirmDialog, onDimiss = { confirmDialog = false }, onAccepted = onClick)
    }
}

/**
 * Lays out the debts in a lazy list spaced 12dp apart and passes each row its list position, so
 * the selection is matched by index and not by debt identity.
 */
@Composable
private fun ApparkaPickDebtContent(modifier: Modifier = Modifier,
                                   debtSelected: DebtModel? = null,
                                   debts: List<DebtModel> = listOf(),
                                   selectedIndex: Int = -1,
                                   onSelectedItem: (Int) -> Unit = {}) {
    LazyColumn(modifier = modifier,
        contentPadding = PaddingValues(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(debts) { index, item ->
            ApparkaDebtItem(index, item, selectedIndex, onSelectedItem)
        }
    }
}

/**
 * One debt card showing the department, date, a reference line and the amount, with a radio button
 * for selection. The default arguments build a sample debt. The radio is checked only when index
 * equals selectedIndex, so -1 leaves every row unchecked. A tap reports the row's index and does
 * not check the radio itself; it stays unchecked until the caller passes the new selectedIndex
 * back.
 */
@Composable
internal fun ApparkaDebtItem(index: Int = 0,
                             item: DebtModel = DebtModel(imp = 100.00,
                                 fecha = LocalDateTime.now(),
                                 dep = "CÁCERES",
                                 fechaSAP = "06.12.2023"),
                             selectedIndex: Int = -1, onSelectedItem: (Int) -> Unit = {}) {
    Card(shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)) {
        Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp)) {
            Row(modifier = Modifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A null department shows as an empty string; long names are cut to one line so
                // the radio button keeps its place.
                Text(modifier = Modifier.weight(1f),
                    text = item.dep ?: "",
                    maxLines = 1,
                    style = apparkaLabel02Style700.copy(letterSpacing = 2.sp))
                RadioButton(selected = index == selectedIndex,
                    onClick = { onSelectedItem(index) },
                    colors = RadioButtonDefaults.colors(selectedColor = apparka_color10,
                        unselectedColor = apparka_color10))
            }
            // with(Constants) brings the toApparkaFormat04 extension declared inside Constants
            // into scope for the date.
            Text(text = with(Constants) { item.fecha.toApparkaFormat04() },
                style = apparkaLabel04Style400.copy(color = apparka_color8))
            Row(modifier = Modifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(modifier = Modifier.weight(1f),
                    text = item.cin ?: "",
                    style = apparkaLabel04Style400.copy(color = apparka_color8,
                        letterSpacing = 1.sp))
                // The currency prefix is "S/" for "PEN", "$" for any other non-null code, and
                // empty for null, which leaves a leading space. For example, mon = "PEN" and imp =
                // 100.0 show "S/ 100.0".
                Text(text = "${
                    item.mon?.let { mon ->
                        "${
                            if (mon == "PEN") {
                                "S/"
                            } else "$"
                        }"
                    } ?: ""
                } ${item.imp}",
                    style = apparkaLabel03Style700.copy(color = apparka_color8,
                        letterSpacing = 2.sp))
            }
        }
    }
}

/**
 * Shows the receipt dialog only when showPopupMenu is exactly true; false and null render nothing.
 */
@Composable
private fun ReciboPagadoPopup(showPopupMenu: Boolean? = true,
                              dataDebt: DebtModel? = null,
                              data: PayAuthorizeModel? = null,
                              onDone: () -> Unit = {},
                              onDimiss: () -> Unit = {}) {
    if (showPopupMenu != true) {
        return
    }
    Dialog(onDismissRequest = onDimiss) {
        val configuration = LocalConfiguration.current
        // requiredWidth overrides the dialog's width constraints, so the card is 90% of the screen
        // width, for example 360dp on a 400dp-wide screen.
        Card(modifier = Modifier.requiredWidth(configuration.screenWidthDp.dp * 0.9f),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)) {
            ReciboPagadoContent(data, onDone, dataDebt)
        }
    }
}

/**
 * Shows the confirmation dialog under the same rule: only a true flag shows it, and onDimiss is
 * used both for system dismiss requests and for the content's cancel action.
 */
@Composable
private fun ConfirmaPopup(showPopupMenu: Boolean? = true, onDimiss: () -> Unit = {},
                          onAccepted: () -> Unit = {}) {
    if (showPopupMenu != true) {
        return
    }
    Dialog(onDismissRequest = onDimiss) {
        BoxWithConstraints {
            ConfirmaPopupContent(onAccepted, onDimiss)
        }
    }
}
