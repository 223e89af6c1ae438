/*
 * Drives a ticket-payment flow from the view model's step value. With no ticket yet, it sends the
 * user to the scanner screen. When it is shown again with scanned codes, it passes them back into
 * the view model. The uiState then picks the header, the body (detail content for a scanned
 * ticket, a confirmation for a paid one), the loading overlay and a result dialog. Back presses
 * and the toolbar button both pop back to HomeScreen.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaToolbarHeaderImage
import pe.jaltavex.portales.components.ApparkaToolbarHeaderText
import pe.jaltavex.portales.components.ApparkaTopBar
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.R

/**
 * Null codes mean nothing of that kind has been scanned yet. updateCard asks for one card-list
 * reload, and ticketLessMode skips the initial scan.
 */
@Composable
fun TicketScannerScreen(
    navController: NavController = rememberNavController(),
    viewModel: TicketScannerViewModel = hiltViewModel(),
    codeBarTicketScanner: String? = null,
    codeBarValeScanner: String? = null,
    updateCard: Boolean = false,
    ticketId: String? = null,
    ticketLessMode: Boolean = false
) {
    val context = LocalContext.current

    LogoutReceiver(context, navController)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Seeded only from the first state value, so later changes to state.showDialog do not reach
    // it. It is only handed to the success dialog.
    val openDialog = remember { mutableStateOf(state.showDialog) }
    // Kept in remember so the card reload further down can be switched off after running once.
    val openUpdateCards = remember { mutableStateOf(updateCard) }
    //this is lesspay
    if (ticketLessMode) {
        // Called directly during composition, so it repeats on every recomposition while
        // ticketLessMode is true. Marking the ticket scanned keeps the first branch below from
        // opening the scanner.
        viewModel.updateTicketScanned(true)
    }

    BackHandler {navController.safePopBackStack("HomeScreen")}
    //FIRST ITEM
    if (!viewModel.ticketScanned && state.step == TicketScannerStep.TICKET_EMPTY.value) {
        // Keyed on Unit, the effect runs once while this branch stays composed. Marking the ticket
        // scanned after navigating stops a second push to the scanner. The route carries the
        // scanner type, the label's integer resource id and a fixed 0.
        LaunchedEffect(Unit) {
            // Navigate using Navigation Compose
            navController.navigate(
                "ScannerScreen/${TicketScannerType.SCANNER_TICKET.value}/${R.string.scanner_screen_label01}/0"
            ) {
                // If the scanner is already on top of the back stack, it is reused rather than
                // stacked again.
                launchSingleTop = true // Ensure single top navigation
            }
            viewModel.updateTicketScanned(true)
        }
    } else {
        //aqui de sacar codigo del ticket scanneado
            if (state.step == TicketScannerStep.TICKET_EMPTY.value) {
            // A returned ticket code is only sent while the step is still TICKET_EMPTY. Once the
            // view model moves on, this effect leaves composition.
            if (codeBarTicketScanner != null) {
                LaunchedEffect(Unit) {
                    viewModel.updateCodeBar(codeBarTicketScanner)
                }
            }
        }
        if (state.step == TicketScannerStep.TICKET_SCANNED.value) {
            // Runs in composition rather than in an effect. Clearing the flag right afterwards
            // makes doListCards and onUpdateCard fire once for this screen instance.
            if (openUpdateCards.value) {
                viewModel.doListCards()
                viewModel.onUpdateCard(openUpdateCards.value)
                openUpdateCards.value = false
            }

            // A scanned voucher code is only applied after the ticket itself is in the
            // TICKET_SCANNED step.
            if (codeBarValeScanner != null) {
                LaunchedEffect(Unit) {
                    viewModel.updateCodeVale(codeBarValeScanner)
                }
            }
        }
    }


    // Only TICKET_PAYED switches the header to the image variant. The nav button has no visible
    // content but still pops back to HomeScreen.
    Scaffold(
        topBar = {
            ApparkaTopBar(
                topBarline1 = {
                    if (state.step == TicketScannerStep.TICKET_PAYED.value)
                        ApparkaToolbarHeaderImage()
                    else {
                        ApparkaToolbarHeaderText(title = R.string.scanner_screen_label01)
                    }
                },
                topBarline2 = { },
                nav = {
                    IconButton(onClick = {
                        navController.safePopBackStack("HomeScreen")
                    }) {
                    }
                }
            )
        },
    ) {
        Column(
            modifier = Modifier
                .padding(it)
        ) {
            // Any step other than TICKET_SCANNED or TICKET_PAYED shows no body, only the loading
            // indicator and the dialog.
            if (state.step == TicketScannerStep.TICKET_SCANNED.value) {
                TicketDetailContent(
                    navController,
                    viewModel,
                    codeBarTicketScanner,
                    codeBarValeScanner
                )

            } else if (state.step == TicketScannerStep.TICKET_PAYED.value) {
                TicketPayedContent(controller = navController)
            }

            ShowLoading(state.isLoading)

            if (state.showDialog) {
                // Dismiss requests are ignored, so the dialog stays until showDialog turns false
                // in the state.
                Dialog(onDismissRequest = { }) {
                    if (state.isSuccess()) {
                        ApparkaDialogSuccess02(
                            openDialog = openDialog,
                            headerTitle = state.title,
                            bodyTitle = state.message,
                            confirmText = R.string.invoce_details_label7,
                            onAction = state.onAction)
                    }
                    //si es 401 no se muestra el error
                    if (state.isFailure() &&
                        !state.message.contains("401") &&
                        !state.message.contains("Unauthorized")) {
                        // Failures whose message contains "401" or "Unauthorized" leave the dialog
                        // empty. The error action clears the dialog flag first, then returns to
                        // HomeScreen, keeping that entry (inclusive = false) and not duplicating
                        // it.
                        ApparkaDialogError01(
                            bodyTitle = state.message,
                            confirmText = R.string.wallet_recharge_label08,
                            onAction = {
                                viewModel.updateState(false)
                                navController.navigate("HomeScreen") {
                                    popUpTo("HomeScreen") { inclusive = false }
                                    launchSingleTop = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
