/*
 * Shows the detail screen for one contract: on entry it asks the view model to load beneficiaries
 * for the given playaId and contratoId, then draws everything from the view model's uiState flow.
 * The step held in that state picks the body, either the list or the beneficiary view, and also
 * decides what the back action does. A saveable flag opens the help dialog. When uiState asks for
 * a dialog and the session logout dialog is not showing, a success or error dialog appears, and
 * confirming an error can also pop the navigation stack.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel.EnUnaAbonadoStep
import pe.jaltavex.portales.features.enuna.ui.eventual.ShowHelpEnUna
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun EnUnaAbonadoDetailScreen(
    controller: NavController = rememberNavController(),
    model: EnUnaAbonadoViewModel = hiltViewModel(),
    playaId: Int = -1,
    contratoId: Int = -1,
) {
    val context = LocalContext.current
    LogoutReceiver(context, controller)

    EnUnaAbonadoDetailScreenScaffold(controller, model)

    // Keyed on Unit, so the load runs once each time this screen enters composition. It does not
    // run again if playaId or contratoId change, and the -1 defaults are passed on unchanged.
    LaunchedEffect(Unit) {
        model.getBeneficiarios(playaId, contratoId)
    }
}

@Composable
private fun EnUnaAbonadoDetailScreenScaffold(
    controller: NavController,
    model: EnUnaAbonadoViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This is initialised to showDialog as it is at first composition. Because remember keeps it
    // across recompositions, later changes to uiState do not reset it. It is used only by the
    // success dialog.
    var openDialog = remember { mutableStateOf(!uiState.showDialog.not()) }
    // rememberSaveable keeps the help dialog open or closed across configuration changes.
    val showHelp = rememberSaveable { mutableStateOf(false) }

    ShowHelpEnUna(showHelp.value) { showHelp.value = false }

    ApparkaScaffold(
        {
            // Atrás: desde la lista sale de la pantalla; desde beneficiarios vuelve a la lista
            val step = EnUnaAbonadoStep.fromInt(uiState.step)
            // Any step value other than these two makes the back action do nothing.
            if (step == EnUnaAbonadoStep.STEP0_LIST) {
                controller.safePopBackStack()
            } else if (step == EnUnaAbonadoStep.STEP1_BENEFICIARIO) {
                model.gotoList()
            }
        },
        action2 = `ComposableSingletons$EnUnaAbonadoDetailScreenKt`.`lambda-1`,
        action3 = {
            IconButton(onClick = { showHelp.value = true }, content = `ComposableSingletons$EnUnaAbonadoDetailScreenKt`.`lambda-2`)
        },
        content = {
            Surface(modifier = Modifier
                .fillMaxSize()
                .background(apparka_color18)
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
            ) {
                val step = EnUnaAbonadoStep.fromInt(uiState.step)
                // Any other step value matches neither branch, so the surface stays empty.
                if (step == EnUnaAbonadoStep.STEP0_LIST) {
                    EnUnaAbonadoDetailContent(controller, model, uiState.data)
                } else if (step == EnUnaAbonadoStep.STEP1_BENEFICIARIO) {
                    EnUnaAbonadoBeneficiarioContent(controller, model)
                }
            }
            ShowLoading(uiState.isLoading)
            val sessionErrorViewModel: SessionErrorViewModel = hiltViewModel()
            val showLogoutDialog by sessionErrorViewModel.showLogoutDialog.collectAsStateWithLifecycle()
            if(uiState.showDialog && !showLogoutDialog) {
                // The empty dismiss handler means back presses and outside taps are ignored, so
                // only a dialog button can close it.
                Dialog(onDismissRequest = { }) {
                    // Success and failure are checked separately, not as an else branch.
                    if(uiState.isSuccess()) {
                        ApparkaDialogSuccess02(
                            text = uiState.message,
                            onConfirmation = uiState.onAction,
                            openDialog = openDialog,
                            title = uiState.title,
                            btnLabel = R.string.invoce_details_label7
                        )
                    }
                    // Error messages that contain "401" or "Unauthorized" show no error dialog
                    // here.
                    if(uiState.isFailure() && !uiState.message.contains("401") && !uiState.message.contains("Unauthorized")) {
                        ApparkaDialogError01(
                            text = uiState.message,
                            onConfirmation = {
                                var shouldNavigateBackOnError = model.shouldNavigateBackOnError
                                uiState.onAction?.invoke()
                                if (shouldNavigateBackOnError) {
                                    controller.safePopBackStack()
                                }
                            },
                            btnLabel = R.string.myvehicles_label11
                        )
                    }
                }
            }
        }
    )
}
