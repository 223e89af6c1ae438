/*
 * Drives the pass control flow: the screen sends the user to a scanner screen, takes back the
 * scanned code and shows the view model's result over a fixed title and icon. CtrlPassScreen sets
 * up logout handling, then hands off to CtrlPassScaffold, which decides what to show from the view
 * model's uiState step and its qrScanned flag. The view model is shared state: the scaffold reads
 * uiState, sets qrScanned before the code is scanned and passes the scanned code in through
 * updateCodeBar. Both back paths, the system back gesture and the scaffold's back action, pop to
 * HomeScreen.
 */
package pe.jaltavex.portales.features.ctrlpass.ui

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun CtrlPassScreen(
    navController : NavController,
    viewModel: CtrlPassViewModel = hiltViewModel(),
    codeBarScanner : String? = null
) {
    val context = LocalContext.current
    // LogoutReceiver gets this screen's navController, so it can act on the nav stack while the
    // screen is shown.
    LogoutReceiver(context,navController)
    CtrlPassScaffold(
        navController,
        viewModel,
        codeBarScanner
    )
}

@Composable
fun CtrlPassScaffold(
    navController : NavController,
    viewModel: CtrlPassViewModel = hiltViewModel(),
    codeBarScanner : String? = null
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The remembered state is seeded once from showDialog; later uiState changes do not reset it,
    // and the success dialog gets this holder.
    val openDialog =  remember { mutableStateOf(uiState.showDialog) }

    // Passing true keeps this handler on at all times, so system back goes to HomeScreen rather
    // than to the previous entry, which may be the scanner.
    BackHandler(true) {
        navController.safePopBackStack("HomeScreen")
    }

    ApparkaScaffold(
        onBack = { navController.safePopBackStack("HomeScreen") },
        title = R.string.ctrlpass_label01,
        content = {
            when {
                (!viewModel.qrScanned && (uiState.step == CtrlPassStep.CTRLPASS_SCANNER.value)) -> {
                    // Keyed on Unit, so the navigation runs once for each time this branch enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        Log.d("TAG", "CTRLPASS_SCANNER")
                        // The route embeds the step value and two R.string values; these are Int
                        // resource ids, so the path carries numbers such as
                        // ScannerScreen/<step>/<id>/<id> rather than text.
                        navController.navigate(
                            route = "ScannerScreen/${CtrlPassStep.CTRLPASS_SCANNER.value}/" +
                                    "${R.string.ctrlpass_label02}/${R.string.ctrlpass_label04}"
                        ) {
                            // launchSingleTop keeps a second scanner entry off the stack if this
                            // runs while the scanner is already on top.
                            launchSingleTop = true
                        }
                        // Setting qrScanned sends later compositions, such as the return from the
                        // scanner, to the else branch instead of navigating again.
                        viewModel.updateQrScanned(true)
                    }
                }

                else -> {
                    // A scanned code is only forwarded while the step is still the scanner step; a
                    // null codeBarScanner means nothing was handed back, so nothing is sent.
                    if (uiState.step == CtrlPassStep.CTRLPASS_SCANNER.value){
                        codeBarScanner?.let {
                            // Keyed on Unit, so the code goes to the view model once per
                            // composition entry, even though recomposition runs this block again.
                            LaunchedEffect(Unit) {
                                viewModel.updateCodeBar(it)
                            }
                        }
                    }
                    if (uiState.step == CtrlPassStep.CTRLPASS_QR_SCANNED.value){
                        ShowLoading(uiState.isLoading)
                        Log.d("TAG", "showDialog ${uiState.showDialog}")
                        if (uiState.showDialog) {
                            // The match is case-insensitive, so a message holding 401 or
                            // unauthorized in any case opens no dialog.
                            if (!uiState.message.contains("401", true) &&
                                !uiState.message.contains("Unauthorized", true)
                            ) {
                                // The empty onDismissRequest means tapping outside or pressing
                                // back does not close the dialog; only its buttons act.
                                Dialog(onDismissRequest = {}) {
                                    // isSuccess and isFailure are checked separately, so if both
                                    // were true both dialogs would be drawn inside the same
                                    // Dialog.
                                    if (uiState.isSuccess) {
                                        ApparkaDialogSuccess02(
                                            openDialog = openDialog,
                                            title = uiState.title,
                                            message = uiState.message,
                                            buttonText = R.string.invoce_details_label7,
                                            onAction = uiState.onAction
                                        )
                                    }
                                    if (uiState.isFailure) {
                                        ApparkaDialogError01(
                                            message = uiState.message,
                                            buttonText = R.string.wallet_recharge_label08,
                                        ) {
                                            // The state's action runs before the pop to
                                            // HomeScreen; passing false keeps HomeScreen on the
                                            // stack.
                                            uiState.onAction.invoke()
                                            navController.popBackStack("HomeScreen",false)
                                        }
                                    }
                                }
                            }
                        }
                        // The static content stays under the loading indicator and dialogs while
                        // the step is the scanned step.
                        CtrlPassContent(navController)
                    }
                }
            }
        }
    )
}

@Composable
fun CtrlPassContent(
    navController: NavController = rememberNavController(),
    viewModel: CtrlPassViewModel = hiltViewModel()
) {
    // The scroll modifier comes after padding and background, so the padded area scrolls while the
    // background fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = apparka_color18)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle3(title = R.string.ctrlpass_label03)
        Spacer(modifier = Modifier.height(12.dp))

        // FillBounds stretches the icon to exactly 250 by 250 dp without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ctrlpass_icon),
            contentDescription = stringResource(R.string.image_default_content_description),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .height(250.dp)
                .width(250.dp)
        )
    }
}
