/*
 * Renders the invoice details form as a composable function object, then stacks up to three
 * overlays driven by uiState: a loading indicator, an error dialog and a success dialog. Each
 * State is read through .value inside invoke, so a change to any of them recomposes this body.
 */
package pe.jaltavex.portales.features.invoce.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogSuccess01
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.screens.MainViewState

 /**
  * Holds the form text and flags by value but the validation and UI flags as State, so only the
  * latter update without building a new instance.
  */
 class InvoceDetailsScreenBody(
    private val viewModel: InvoceDetailsViewModel,
    private val razonSocial: String,
    private val ruc: String,
    private val is401Message: Boolean,
    private val rucHasError: State<Boolean>,
    private val razonHasError: State<Boolean>,
    private val isValidForm: State<Boolean>,
    private val uiState: State<MainViewState<String>>,
    private val openDialog: MutableState<Boolean>
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Text edits go straight to the view model setters, and onUpdate defers viewModel.update()
        // until the action fires.
        InvoceDetailsContent(
            modifier = Modifier,
            razonSocial = razonSocial,
            ruc = ruc,
            onRazonSocialChange = viewModel::setRazonSocial,
            onRucChange =viewModel::setRuc ,
            onUpdate = { viewModel.update() },
            rucHasError = rucHasError.value,
            razonHasError = razonHasError.value,
            isValidForm = isValidForm.value
        )

        ShowLoading(isLoading = uiState.value.isLoading)

        // Needs all three: a failure, a non-blank message, and is401Message false. Example: a
        // failure with message "" shows nothing. Retrying calls clearError.
        if (uiState.value.isFailure && uiState.value.message.isNotBlank() && !is401Message) {
            ShowErrorDialog01(
                isError = true,
                uiMessage = uiState.value.message,
                tryAgainCallback = {
                    viewModel.clearError()
                }
            )
        }


        // The positive action calls updateState(false).
        if (uiState.value.showDialog) {
            // Dismiss requests are ignored; the dialog closes through its positive action.
            Dialog(onDismissRequest = {}, content = {
                ApparkaDialogSuccess01(
                    openDialog = openDialog,
                    message = stringResource(id = R.string.invoce_details_label6),
                    blueTextRes =  R.string.invoce_details_label7,
                    onPositive = { viewModel.updateState(false) },
                )
            })
        }
    }
}
