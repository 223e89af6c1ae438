/*
 * Runs a multi-step parking flow whose current step comes from the view model's uiState.step. That
 * step decides which content fills the scaffold body and what the back action does.
 * EnUnaEventualScreen sets up a logout receiver and then hands off to the scaffold. A help image
 * dialog opens from the toolbar icon, or by itself when the view model's enUnaHelpShow flow emits
 * true. A result dialog covers the content while uiState.showDialog is set, unless the session
 * view model is already showing its logout dialog.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ShowHelp
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel.EnUnaStep
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.navigation.safePopBackStack

@Composable
fun EnUnaEventualScreen(
    navController: NavController,
    viewModel: EnUnaEventualViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Composed before the scaffold, so it is present whichever step of the flow is showing.
    LogoutReceiver(context = context, navController = navController)
    EnUnaEventualScaffold(navController, viewModel)
}

@Composable
fun EnUnaEventualScaffold(
    navController: NavController,
    viewModel: EnUnaEventualViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and every read of uiState below uses
    // this snapshot.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Seeded only once from the first showDialog value, because remember has no key; it is passed
    // only to the success dialog.
    val openDialog = remember { mutableStateOf(uiState.showDialog) }
    // rememberSaveable keeps an open help dialog open across configuration changes.
    var showHelp by rememberSaveable { mutableStateOf(false) }

    // Dismissing the help only clears the local flag; enUnaHelpShow is left as it is.
    ShowHelpEnUna(showHelp) {
        showHelp = false
    }
    val enUnaHelpShow by viewModel.enUnaHelpShow.collectAsStateWithLifecycle()
    // Keyed on enUnaHelpShow, so the help opens once the first-run flag has loaded.
    LaunchedEffect(enUnaHelpShow) {
        if (enUnaHelpShow)
            showHelp = true
    }
    ApparkaScaffold(
        {
            // From a single ticket go back to the list (or pop if there is only one), otherwise go home
            val step = EnUnaStep.fromInt(uiState.step)
            when (step) {
                EnUnaStep.STEP3_TICKET_SINGLE -> {
                    // The list size is read at click time; with zero or one ticket there is no
                    // list to return to, so the screen is popped instead.
                    if (viewModel.ticketlessListFlow.value.size <= 1) {
                        navController.safePopBackStack()
                    } else {
                        viewModel.gotoListTicketless()
                    }
                }

                else -> {
                    // popUpTo with inclusive false clears the entries above HomeScreen, and
                    // launchSingleTop reuses that entry rather than stacking a second home.
                    navController.navigate("HomeScreen") {
                        popUpTo("HomeScreen") {
                            inclusive = false
                        }
                        launchSingleTop = true
                    }
                }
            }
        },
        title = {
            ComposableSingletonsEnUnaEventualScreenKt.lambda_1()
        },
        actions = {
            IconButton(onClick = {
                showHelp = true
            }) {
                ComposableSingletonsEnUnaEventualScreenKt.lambda_2()
            }
        }
    ) {
        val step = EnUnaStep.fromInt(uiState.step)
        Surface(
            modifier = if (step == EnUnaStep.STEP1_PLATES)
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            else
                Modifier.fillMaxSize()

        ) {
            when (step) {
                // The welcome step draws nothing in the body, so only the loading indicator and
                // dialogs below can appear.
                EnUnaStep.STEP0_WELCOME -> {

                }

                EnUnaStep.STEP1_PLATES -> {
                    EnUnaEventualContent(viewModel, navController)
                }

                EnUnaStep.STEP2_TICKET_LIST -> {
                    EnUnaEventualTicketListContent(viewModel)
                }

                EnUnaStep.STEP3_TICKET_SINGLE -> {
                    EnUnaEventualTicketContent(viewModel, navController)
                }
            }

            // Composed after the step content inside the Surface's box, so it is drawn over that
            // content.
            ShowLoading(uiState.isLoading)
            // Resolved from the nearest ViewModelStoreOwner, so it can read the session's logout
            // dialog flag.
            val sessionModel: SessionErrorViewModel = hiltViewModel()
            val showLogoutDialog by sessionModel.showLogoutDialog.collectAsStateWithLifecycle()
            // If showDialog is true while the logout dialog is visible, nothing is shown, which
            // keeps two dialogs from stacking.
            if (uiState.showDialog && !showLogoutDialog) {
                // The empty dismiss handler means back presses and outside taps do not close it;
                // only the dialogs' onAction can.
                Dialog(onDismissRequest = { }) {
                    if (uiState.isSuccess())
                        ApparkaDialogSuccess02(
                            openAlertDialog = openDialog,
                            title2 = uiState.title,
                            description = uiState.message,
                            labelTextButton = R.string.invoce_details_label7,
                            onAction = uiState.onAction
                        )
                    // A failure message such as "HTTP 401 Unauthorized" fails these checks, so no
                    // error dialog is composed for it here.
                    if (uiState.isFailure() && !uiState.message.contains("401") && !uiState.message.contains("Unauthorized")) {
                        ApparkaDialogError01(
                            description = uiState.message,
                            labelTexbButtom = R.string.myvehicles_label11,
                            onAction = uiState.onAction
                        )
                    }
                }
            }


        }

    }


}

@Composable
fun ShowHelpEnUna(showHelp: Boolean, onDimiss: () -> Unit = {}) {
    // The four help pages are shown in this list order.
    val images = listOf(
        R.drawable.enuna_new1,
        R.drawable.enuna_new2,
        R.drawable.enuna_new3,
        R.drawable.enuna_new4

    )

    ShowHelp(isShowingDialog = showHelp, images = images, onDimiss = { onDimiss() })
}

@Composable
private fun MyAbonadoContent() {
    // Stacks a title and a subtitle from the top-start corner, 12dp apart.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle3(null, R.string.myvehicles_label07)
        Spacer(Modifier.height(12.dp))
        ScreenSubTitle02(null, R.string.myvehicles_label08)
    }
}
