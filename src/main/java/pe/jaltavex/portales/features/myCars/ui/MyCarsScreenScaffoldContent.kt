/*
 * Renders the My Cars screen from the car list state, then layers a loading indicator, the
 * add-plate dialog, a SOAT information dialog and an error dialog over it. The class holds the
 * dialog flag, view model and two state holders, and reads their values inside invoke, so each
 * recomposition sees current state. The shared dialogState both opens the add-plate dialog through
 * the new-car action and decides whether that dialog is shown.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.myCars.components.AddPlateMyCar
import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.screens.MainViewState

class MyCarsScreenScaffoldContent(
    private val dialogState: MutableState<Boolean>,
    private val viewModel: MyCarsViewModel,
    private val uiState: State<MainViewState<List<CarModel>>>,
    private val uiSoatState: State<MainViewState<SoatModel?>>,
) {

    @Composable
    operator fun invoke() {

        // A null car list is passed on as an empty list, so the content always receives a list.
        MyCarsScreenContent(
            data = uiState.value.data.orEmpty(),
            onNewCarAction = remember(dialogState) { DialogOpenAction(dialogState) },
            onQueryAction = SoatQueryLambda(viewModel),
            onDeleteAction = DeleteCarLambda(viewModel),
        )

        ShowLoading(uiState.value.isLoading)

        AddPlateMyCar(
            showDialog = dialogState.value,
            onRegistrarPlaca = remember(dialogState) { DialogVisibilityLambda(dialogState) },
            onRegistrarPlacaTrigger = AddPlateLambda(
                viewModel = viewModel,
                dialogState = dialogState
            ),
            placaSoat = "",
        )

        // The SOAT dialog is composed only once SOAT data is non-null, and its visibility then
        // follows showDialog.
        uiSoatState.value.data?.let {
            SoatInformationContent(
                dialogState = uiSoatState.value.showDialog,
                onClosedDialog =
                CloseSoatLambda(viewModel),
                soatModel = it
            )
        }

        // No error dialog for authorization failures
        if (uiState.value.isFailure
            && !uiState.value.message.contains("401")
            && !uiState.value.message.contains("Unauthorized")) {
            // A message such as "HTTP 500" passes both checks and reaches this dialog, which is
            // still visible only when showDialog is true.
            ShowErrorDialog01(
                showDialog = uiState.value.showDialog,
                text = uiState.value.message,
                onAction = uiState.value.onAction
            )
        }
    }
}
