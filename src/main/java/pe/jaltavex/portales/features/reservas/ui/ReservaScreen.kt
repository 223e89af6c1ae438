/*
 * Renders the reservation flow as one screen driven by the view model's UI state. It shows a
 * loading overlay, a success or error dialog when a result is pending, and body content chosen by
 * the current step. Every step composable gets the same navController and viewModel, so they share
 * one state holder, and only the payment step also receives updateCards.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ShowLoading

@Composable
fun ReservaScreen(
    navController: NavController = rememberNavController(),
    viewModel: ReservaViewModel = hiltViewModel(),
    updateCards: Boolean = false
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Recreated whenever uiState.showDialog changes, because remember is keyed on it.
    val openDialog = remember(uiState.showDialog) { mutableStateOf(uiState.showDialog) }
    // Authorization errors are not shown in the result dialog
    val openLogout =
        uiState.message.contains("401", true) || uiState.message.contains("Unauthorized", true)

    ShowLoading(isLoading = uiState.isLoading)

    // A message such as "HTTP 401" hides the dialog even while showDialog is true.
    if (uiState.showDialog && !openLogout) {
        // An empty onDismissRequest means back presses and outside taps do not close the dialog,
        // so only the button's uiState.onAction responds.
        Dialog(onDismissRequest = {}) {
            if (uiState.isSuccess()) {
                ApparkaDialogSuccess02(
                    enabled = openDialog,
                    title = uiState.title,
                    message = uiState.message,
                    txtButton = R.string.invoce_details_label7,
                    onAction = uiState.onAction
                )
            }
            if (uiState.isFailure()) {
                ApparkaDialogError01(
                    message = uiState.message,
                    txtButton = R.string.wallet_recharge_label08,
                    onClick = uiState.onAction
                )
            }
        }
    }

    // If step matches none of these values, the screen draws no body content, only the loading
    // overlay and any dialog.
    when (uiState.step) {
        ReservaStep.RESERVA_SEARCH.value -> ReservaSearchContent(navController, viewModel)
        ReservaStep.RESERVA_FORM_1.value -> ReservaForm1Content(navController, viewModel)
        ReservaStep.RESERVA_FORM_2.value -> ReservaForm2Content(navController, viewModel)
        ReservaStep.RESERVA_PAYMENT.value -> ReservaPaymentContent(
            navController, viewModel, updateCards
        )
        ReservaStep.RESERVA_REPORT.value -> ReservaReportContent(navController, viewModel)
    }
}
