/*
 * Composable content that shows a success dialog or an error dialog, depending on the current
 * MainViewState. The success dialog's visibility is bound to openDialog, and its button runs the
 * state's own onAction. The error dialog's button passes false to the view model's updateState.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess01
import pe.jaltavex.portales.screens.MainViewState

internal class ScaffoldDialogs(
    private val openDialog: MutableState<Boolean>,
    private val uiState: State<MainViewState<String>>,
    private val viewModel: CardViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (uiState.value.isSuccess()) {
            // The RunUiStateAction is remembered per uiState object, so recomposition reuses one
            // callback; it still reads uiState.value when clicked.
            ApparkaDialogSuccess01(
                showDialog = openDialog,
                message = uiState.value.message,
                buttonLabel = R.string.invoce_details_label7,
                onClickYes = remember(uiState) { RunUiStateAction(uiState) }
            )
        }

        if (uiState.value.isFailure()) {
            // Unlike the success dialog, no showDialog state is passed here, and a new
            // DismissErrorDialog is built on each recomposition.
            ApparkaDialogError01(
                message = uiState.value.message,
                buttonLabel = R.string.wallet_recharge_label08,
                onClickYes = DismissErrorDialog(viewModel)
            )
        }
    }
}
