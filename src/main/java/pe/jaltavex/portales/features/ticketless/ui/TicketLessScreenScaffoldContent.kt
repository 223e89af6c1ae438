/*
 * Composes the ticketless screen body from a view model and state holders passed in at
 * construction. On its first composition it starts one location lookup. It then renders the search
 * form, a loading overlay and an error dialog. The dialog appears only for failures that are not
 * authorization errors, and only while no logout dialog is showing. Form edits and searches go
 * back to the view model through method references.
 */
package pe.jaltavex.portales.features.ticketless.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.screens.MainViewState

internal class TicketLessScreenScaffoldContent(
    private val navController: NavController,
    private val viewModel: TicketLessViewModel,
    private val hasStarted: MutableState<Boolean>,
    private val uiState: State<MainViewState<List<ItemModel>>>,
    private val plateHasError: State<Boolean>,
    private val playaHasError: State<Boolean>,
    private val hasFormError: State<Boolean>,
    private val showLogoutDialog: State<Boolean>
) {
    /**
     * Reading each State's value here makes Compose recompose this block whenever any of them
     * changes.
     */
    @Composable
    operator fun invoke() {
        if (!hasStarted.value) {
            LaunchedEffect(Unit) {
                // The flag is set before the fetch, so later recompositions skip this block while
                // hasStarted stays true and the lookup is requested once.
                hasStarted.value = true
                viewModel.getCurrentLocation()
            }
        }

        // The field values and error flags are read again on every recomposition, so the form
        // always reflects the current view model and state.
        TicketLessContent(
            navController = navController,
            playa = viewModel.playa,
            onPlayaChange = viewModel::updatePlaya,
            plate = viewModel.plate,
            onPlateChange = viewModel::updatePlate,
            stations = uiState.value.data,
            searchTicket = viewModel::search,
            plateHasError = plateHasError.value,
            playaHasError = playaHasError.value,
            hasFormError = hasFormError.value
        )
        // The overlay follows isLoading on its own, separately from the dialog logic below.
        ShowLoading(uiState.value.isLoading)
        // Both flags must hold; for example, showDialog true with isFailure false shows nothing.
        val shouldShowDialog = uiState.value.showDialog && uiState.value.isFailure
        // Authorization failures are left to the logout flow instead of this error dialog
        if (shouldShowDialog && !uiState.value.message.contains("401") && !uiState.value.message.contains("Unauthorized") && !showLogoutDialog.value) {
            // Dismiss requests are ignored, so the dialog closes only when the state changes, such
            // as through the button's onAction.
            Dialog(onDismissRequest = { }) {
                if (uiState.value.isFailure) {
                    // The button label is a fixed string resource, and onClick passes the state's
                    // onAction through unchanged.
                    ApparkaDialogError01(
                        message = uiState.value.message,
                        labelButton = R.string.wallet_recharge_label08,
                        onClick = uiState.value.onAction,
                    )
                }
            }
        }
    }
}
