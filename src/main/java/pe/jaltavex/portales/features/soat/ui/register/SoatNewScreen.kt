/*
 * Runs a multi-step SOAT registration flow. SoatNewScreen hands off to SoatNewScaffold, which
 * collects SoatNewViewModel's uiState and chooses the content to show from uiState.step. The
 * in-app back action moves the view model one step back through its goto methods, while the system
 * back button is intercepted. When uiState.showDialog is set, a dialog shows either a success card
 * that opens SoatMenuScreen or ApparkaDialogSoatError01. No dialog is shown when the message looks
 * like an authorization failure or the session view model signals logout.
 */
package pe.jaltavex.portales.features.soat.ui.register

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.apparkaLabel02Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerStep
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.ui.theme.apparka_color8

@Composable
fun SoatNewScreen(
    navController: NavController,
    viewModel:SoatNewViewModel = hiltViewModel(),
    updateCards:Boolean = false,
) {
    // The same view model instance is shared by the scaffold and every step's content, so all
    // steps read and write one uiState; updateCards is only passed on to the payment content.
    SoatNewScaffold(navController = navController, viewModel,updateCards)
}

@Composable
internal fun SoatNewScaffold( navController: NavController,
                              viewModel: SoatNewViewModel = hiltViewModel(),
                              updateCards:Boolean = false) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember takes uiState.showDialog from the first composition and keeps that state object
    // across recompositions, so later changes to uiState do not reset it here.
    val openDialog = remember { mutableStateOf(uiState.showDialog) }
    LogoutReceiver(LocalContext.current, navController)
    val sessionViewModel: SessionErrorViewModel = hiltViewModel()
    val showLogoutDialog by sessionViewModel.showLogoutDialog.collectAsStateWithLifecycle()
    //Back Handler
    BackHandler(true) {
        Log.d("TAG","OnBackPressed")
    }
    ShowLoading(uiState.isLoading)
    // A message such as "HTTP 401" or "Unauthorized request" sets logout to true; the match is a
    // plain substring check anywhere in the message.
    val logout = uiState.message.contains("401") || uiState.message.contains("Unauthorized")
    if(uiState.showDialog){
        // For an authorization failure or a pending logout, this composable renders nothing in the
        // dialog slot.
        if(logout || showLogoutDialog){

        } else {
            // The dismiss callback is empty, so tapping outside the dialog or pressing back leaves
            // it open; it is closed only through the state changes triggered by its actions.
            Dialog(onDismissRequest = { }) {
                if(uiState.isSuccess){
                    // On success the CTA first runs uiState.onAction and then navigates to
                    // SoatMenuScreen. The pop keeps HomeScreen below it, and launchSingleTop
                    // prevents a second menu copy when one is already on top.
                    ApparkaDialogSuccess02(
                        openDialog = openDialog,
                        title = uiState.title,
                        text = uiState.message,
                        titleCTA = R.string.invoce_details_label7,
                        onAction = {
                            uiState.onAction()
                            navController.navigate("SoatMenuScreen") {
                                popUpTo("HomeScreen") { inclusive = false } // Keep HomeScreen in back stack
                                launchSingleTop = true
                            }
                        })
                }

                // Checked independently of isSuccess, so both cards would be stacked in the same
                // Dialog if both flags were true.
                if(uiState.isFailure) {
                    ApparkaDialogSoatError01(
                        title = uiState.title,
                        message = uiState.message,
                        onAction = uiState.onAction
                    )
                }
            }
        }

    }
    // Rewinds one step at a time. For example, from SOAT_REGISTER_PAYMENT a back press calls
    // gotoTitular, and a second press calls gotoVehicule. From SOAT_REGISTER_SEARCH it leaves the
    // flow for SoatMenuScreen, popping back to that destination rather than pushing a duplicate.
    ApparkaScaffold(onBackAction = {
        when(uiState.step){
            RegisterSoatStep.SOAT_REGISTER_SEARCH.value ->
                navController.navigate("SoatMenuScreen") {
                    popUpTo("SoatMenuScreen") { inclusive = false }
                    launchSingleTop = true
                }
            RegisterSoatStep.SOAT_REGISTER_VEHICULE.value ->
                viewModel.gotoSearch()
            RegisterSoatStep.SOAT_REGISTER_TITULAR.value ->
                viewModel.gotoVehicule()
            RegisterSoatStep.SOAT_REGISTER_PAYMENT.value ->
                viewModel.gotoTitular()
            // A TICKET_PAYED step, like any unmatched value, ignores the back action.
            TicketScannerStep.TICKET_PAYED.value -> {}
            else -> {}
        }},
        title = R.string.suscriptor_query_label01
    ) {
        Surface (modifier = Modifier.fillMaxSize()) {
            // uiState.step is compared with the raw value of each RegisterSoatStep entry. A value
            // that matches no branch leaves the Surface empty.
            when(uiState.step){
                RegisterSoatStep.SOAT_REGISTER_SEARCH.value ->
                    SoatNewSearchContent(navController,viewModel)

                RegisterSoatStep.SOAT_REGISTER_VEHICULE.value ->
                    SoatNewVehiculeContent(navController,viewModel)

                RegisterSoatStep.SOAT_REGISTER_TITULAR.value ->
                    SoatNewTitularContent(navController,viewModel)

                RegisterSoatStep.SOAT_REGISTER_PAYMENT.value ->
                    SoatNewPaymentContent(navController,viewModel, updateCards)
            }
        }
    }
}

/**
 * Renders an error card with a title, a message, a fixed label-and-logo row and one button. It is
 * stateless: closing or retrying is entirely up to the caller's onAction.
 */
@Composable
fun ApparkaDialogSoatError01(
    modifier: Modifier = Modifier,
    title: String = "title",
    message: String = "message",
    @StringRes
    buttonTitle: Int = R.string.soat_new_search_label07,
    onAction: () -> Unit = {},

    ) {
    // Card with the dialog's text and action button.
    Card(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 0.dp,
                end = 10.dp,
                bottom = 0.dp
            ),
        shape = RoundedCornerShape(10.dp),
    ) {
        // The caller's modifier is applied to this inner Column, not to the Card, so the card's
        // outer padding and shape cannot be overridden through it.
        Column(
            modifier = modifier
                .background(Color.White)
                .padding(
                    start = 10.dp,
                    top = 32.dp,
                    end = 10.dp,
                    bottom = 32.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title of dialog.
            ScreenTitle4(
                text = title
            )
            // Spacer for vertical spacing between title and message.
            Spacer(Modifier.height(12.dp))
            // Message of dialog.
            Text(
                text = message,
                style = apparkaLabel03Style400.copy(
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )

            // The spacing separates the message from the label-and-logo row below.
            Spacer(Modifier.height(24.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This label text is fixed and does not depend on the title or message passed in;
                // its line height is passed through getNonScaledSp.
                Text(
                    text = stringResource(
                        id = R.string.soat_new_search_label06
                    ),
                    modifier = Modifier.padding(bottom = 0.dp),
                    style = apparkaLabel02Style700.copy(
                        color = apparka_color8,
                        textAlign = TextAlign.Center,
                        lineHeight = getNonScaledSp(20.sp)
                    )
                )
                // Spacer for horizontal spacing between label and logo.
                Spacer(Modifier.width(16.dp))
                // The logo has a fixed size of 82 by 30 dp regardless of the label's length.
                Image(
                    painter = painterResource(R.drawable.icons_rimac),
                    contentDescription = stringResource(R.string.image_default_content_description),
                    Modifier.width(82.dp).height(30.dp),
                )
            }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The button's label comes from the buttonTitle resource id, and a click does
                // nothing beyond invoking onAction.
                ApparkaButton(
                    Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    text = stringResource(id = buttonTitle),
                    onClick = {
                        onAction()
                    }
                )
            }
        }
    }
}
