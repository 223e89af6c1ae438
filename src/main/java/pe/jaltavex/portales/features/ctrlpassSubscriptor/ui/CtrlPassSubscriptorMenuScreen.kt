/*
 * Shows a two-step subscriber-pass screen: a list of contracts and, after one is picked, the
 * subscribers of that contract with toggles. The public entry sets up a logout receiver and hands
 * off to a private scaffold. The scaffold reads list and detail state from the view model, loads
 * contracts on first composition and chooses content by the numeric step held in the UI state. A
 * result dialog is drawn over the content while the state asks for one and no session logout
 * dialog is showing.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.navigation.safePopBackStack

@Composable
fun CtrlPassSubscriptorMenuScreen(
    navController: NavController,
    model: CtrlPassSubscriptorViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    LogoutReceiver(context, navController)
    CtrlPassSubscriptorMenuScaffold(navController, model)
}

@Composable
private fun CtrlPassSubscriptorMenuScaffold(
    controller: NavController,
    model: CtrlPassSubscriptorViewModel = hiltViewModel()
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiDetailState = model.uiDetailState.collectAsStateWithLifecycle()
    val openDialog = remember { mutableStateOf(uiState.value.showDialog) }

    // Keyed on Unit, so loadContratos runs once when this enters composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadContratos()
    }

    ApparkaScaffold(
        topAction = {
            when (CtrlPassSubscriptorStep.fromInt(uiState.value.step)) {
                // On the list step the top action leaves the screen; any step other than these two
                // does nothing.
                CtrlPassSubscriptorStep.STEP_1 -> {
                    controller.safePopBackStack()
                }
                // On the detail step the top action returns to the contract list through the view
                // model instead of popping navigation.
                CtrlPassSubscriptorStep.STEP_2 -> model.gotoList()
                else -> {}
            }
        },
        appBar = `ComposableSingletons$CtrlPassSubscriptorMenuScreenKt`.`lambda-1`,
        bottomBar = `ComposableSingletons$CtrlPassSubscriptorMenuScreenKt`.`lambda-2`
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The step is compared as a plain int, so a value matching neither step shows no
            // content while loading and dialogs still draw.
            if (uiState.value.step == CtrlPassSubscriptorStep.STEP_1.value) {
                // A null data yields an empty list. The token is set before gotoDetails so the
                // detail step has the chosen contract.
                CtrlPassSubscriptorContent(
                    modifier = Modifier,
                    options = uiState.value.data?.contratos ?: ArrayList(),
                    onClick = { item ->
                        model.setToken(item)
                        model.gotoDetails()
                    }
                )
            } else if (uiState.value.step == CtrlPassSubscriptorStep.STEP_2.value) {
                // The first callback argument is ignored; only the row index and checked flag
                // reach the view model.
                CtrlPassSubscriptorDetailContent(
                    modifier = Modifier,
                    details = uiDetailState.value.data?.abonados ?: emptyList(),
                    onUpdate = { _, index, checked ->
                        model.update(index, checked)
                    }
                )
            }

            // Placed after the content inside the Surface so the loading overlay draws on top of
            // it.
            ShowLoading(uiState.value.isLoading)

            val sessionModel: SessionErrorViewModel = hiltViewModel()
            val logoutDialogState = sessionModel.showLogoutDialog.collectAsStateWithLifecycle()

            // Held back while the session logout dialog is up. The empty dismiss handler means
            // only the inner buttons close it, through updateState(false).
            if (uiState.value.showDialog && !logoutDialogState.value) {
                Dialog(onDismissRequest = {}) {
                    if (uiState.value.isSuccess) {
                        ApparkaDialogSuccess02(
                            openDialog = openDialog,
                            message = "Listo",
                            paragraph = uiState.value.message,
                            topText = R.string.invoce_details_label7,
                            onSuccess = { model.updateState(false) }
                        )
                    }
                    // Skip the error dialog for unauthorized responses
                    if (uiState.value.isFailure &&
                        !uiState.value.message.contains("401") &&
                        !uiState.value.message.contains("Unauthorized")
                    ) {
                        // Uses the same close action as the success dialog, so either result
                        // clears the dialog state in the view model.
                        ApparkaDialogError01(
                            message = uiState.value.message,
                            buttonText = R.string.wallet_recharge_label08,
                            onSuccess = { model.updateState(false) }
                        )
                    }
                }
            }
        }
    }
}
