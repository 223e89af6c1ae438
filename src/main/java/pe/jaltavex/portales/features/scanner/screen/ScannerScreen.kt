/*
 * Shows a camera scanner that first asks for camera permission and then hands the scanned code
 * back to the screen that opened it. While the model reports no authorization, a permission
 * explainer is shown; after the permission callback calls doAuthorized, the camera preview and the
 * flash toggle appear. A scanned or typed code is written into the previous back stack entry's
 * saved state under "codeBar" together with the actionId, and then the screen navigates up. The
 * actionId passed in picks the title, the back behaviour, the preview height and whether manual
 * voucher entry is offered.
 */
package pe.jaltavex.portales.features.scanner.screen

import android.Manifest
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaRequestPermission
import pe.jaltavex.portales.components.ApparkaTopBar
import pe.jaltavex.portales.components.CustomDialog
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassStep
import pe.jaltavex.portales.features.scanner.model.ScannerViewModel
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerType
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Entry composable for the scanner route. titleResourceId and descriptionId use 0 to mean no
 * custom resource. actionId is compared against TicketScannerType and CtrlPassStep values, so a
 * caller must pass one of those values to get the special title and back handling. Any other value
 * falls through to the generic branches.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScannerScreen(
    controller: NavController = rememberNavController(),
    model: ScannerViewModel = hiltViewModel(),
    actionId: Int,
    titleResourceId: Int = 0,
    descriptionId: Int = 0,
) {
    // Only the CAMERA permission is requested, so the permission callbacks below can only ever
    // report on that one.
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.CAMERA,
        ),
    )
    // Survives recomposition and starts with the flash off. It is flipped only by the top bar
    // button and read by CameraPreview through ScannerContent.
    val flashFlag = remember { mutableStateOf(false) }
    // Starts true so the explanation dialog appears on the first permission failure. CustomDialog
    // receives this state to close itself, and the explainer's button sets it back to true.
    val openDialog = remember { mutableStateOf(true) }
    // Read through .value below, so the title, the actions and the content switch over as soon as
    // the model changes it.
    val isAuthorized = model.isAuthorized
    // Read on each composition. The onDone lambda below sends the value captured in the latest
    // composition.
    val codigoVale = model.codigoVale
    // Shared by the system back gesture and the top bar arrow so both leave the screen the same
    // way. The ticket and control-pass flows unwind past their own screen rather than just the
    // scanner. Every other action returns to the caller with an empty result.
    fun backHandler() {
        if (actionId == TicketScannerType.SCANNER_TICKET.value) {
            // Pops everything up to and including the TicketScannerScreen entry, so the user lands
            // on whatever opened the ticket flow, not on the ticket screen.
            val hasBackTicketEntry = controller.popBackStack(
                route = "TicketScannerScreen",
                inclusive = true,
                saveState = false,
            )
            // popBackStack returns false when no entry with that route is on the stack. In that
            // case nothing was popped, so the screen goes home instead.
            if (!hasBackTicketEntry) {
                controller.navigate("HomeScreen") {
                    // Removes the existing HomeScreen entry and everything above it, so the new
                    // HomeScreen replaces it rather than stacking a second copy.
                    popUpTo("HomeScreen") { inclusive = true }
                }
            }
        } else if (actionId == CtrlPassStep.CTRLPASS_SCANNER.value) {
            val hasBackTicketEntry = controller.popBackStack(
                route = "CtrlPassScreen",
                inclusive = true,
                saveState = false,
            )

            if (!hasBackTicketEntry) {
                controller.navigate("HomeScreen") {
                    popUpTo("HomeScreen") { inclusive = true }
                }
            }
        } else {
            // Writes a null codeBar with the actionId before popping. The previous destination
            // then gets a result that carries no code.
            setResultData(navController = controller, codeBar = null, actionId = actionId)
            controller.safePopBackStack()
        }
    }
    // On a denied camera permission the dialog is shown while openDialog is true, and dismissing
    // it launches the request again. onAuthenticationPermission is the only place that calls
    // doAuthorized, which switches the screen to the scanner content.
    ApparkaRequestPermission(
        permissionState = permissionsState,
        onPermissionFailedAction = {
            if (it.permission == Manifest.permission.CAMERA) {
                if (openDialog.value) {
                    CustomDialog(
                        setShowDialog = openDialog,
                        message = stringResource(id = R.string.scanner_screen_label05),
                        onDismissClickAction = {
                            permissionsState.launchMultiplePermissionRequest()
                        },
                    )
                }
            }
        },
        onAuthenticationPermission = {
            model.doAuthorized()
        },
    )

    // Replaces the default pop so the result writing and the route-specific unwinding in
    // backHandler also run for the system back gesture.
    BackHandler { backHandler() }

    Scaffold(
        topBar = {
            ApparkaTopBar(
                labelText = {
                    val title = when {
                        // Order matters: the ticket and control-pass titles win even before the
                        // permission is granted. Only other actions show the not-authorized title,
                        // and after that a custom titleResourceId. For example, an authorized
                        // screen with an unrelated actionId and titleResourceId 0 shows an empty
                        // title.
                        actionId == TicketScannerType.SCANNER_TICKET.value -> stringResource(R.string.ticket_detail_label04)
                        actionId == CtrlPassStep.CTRLPASS_SCANNER.value -> stringResource(R.string.scanner_screen_label08)
                        !isAuthorized.value -> stringResource(R.string.scanner_screen_label09)
                        titleResourceId != 0 -> stringResource(titleResourceId)
                        else -> ""
                    }
                    Text(text = title)
                },
                rowActions = {
                    if (isAuthorized.value) {
                        // Shown only when authorized, because the camera preview it controls
                        // exists only in that state.
                        IconButton(
                            onClick = {
                                flashFlag.value = !flashFlag.value
                            },
                        ) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = if (flashFlag.value) R.drawable.icons_flash_on else R.drawable.icons_flash_off),
                                contentDescription = stringResource(id = R.string.scanner_screen_label07),
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            ::backHandler.invoke()
                        },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.icons_arrow_left),
                            contentDescription = stringResource(id = R.string.scanner_screen_label02),
                        )
                    }
                },
            )
        },
        content = { pV ->
            Column(
                modifier = Modifier
                    .padding(pV)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // isValeFormatValid is evaluated on each composition, so the confirm button's
                // enabled state follows the model. Manual confirmation uses navigateUp directly,
                // unlike backHandler, and sends the typed voucher code as codeBar.
                if (isAuthorized.value) {
                    ScannerContent(
                        controller = controller,
                        model = model,
                        flashFlag = flashFlag.value,
                        actionId = actionId,
                        descriptionId = descriptionId,
                        codigoVale = codigoVale,
                        isValeFormatValid = model.isValeFormatValid(),
                        onCodigoValeChange = model::updateCodigoVale,
                        onDone = {
                            setResultData(
                                navController = controller,
                                codeBar = codigoVale,
                                actionId = actionId,
                            )
                            controller.navigateUp()
                        },
                    )
                } else {
                    // Setting openDialog to true lets the permission failure callback show
                    // CustomDialog again on a later composition, if the permission is still
                    // denied.
                    ScannerPermissionContent {
                        openDialog.value = true
                    }
                }
            }
        },
    )
}

/**
 * Explainer shown before the camera permission is granted; onDone is its only action.
 */
@Composable
private fun ScannerPermissionContent(
    onDone: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    // A device counts as a tablet when its shorter side is at least 600dp. For example, a
    // 411x891dp phone has a minimum of 411, so it is not a tablet, and in landscape it becomes
    // compact.
    val isTablet = minOf(configuration.screenWidthDp, configuration.screenHeightDp) >= 600
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Phones in landscape get a smaller layout
    val compact = !isTablet && isLandscape
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = if (!compact) 12.dp else 6.dp,
                end = 16.dp,
                bottom = 12.dp,
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(if (!compact) 16.dp else 6.dp))
        // The illustration box shrinks from 267x242dp to 155x130dp in compact mode, so the text
        // and button still fit in the reduced landscape height.
        Box(
            modifier = Modifier
                .height(if (!compact) 242.dp else 130.dp)
                .width(if (!compact) 267.dp else 155.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.camera_permission),
                contentDescription = stringResource(id = R.string.image_default_content_description),
            )
        }
        Spacer(modifier = Modifier.height(if (!compact) 24.dp else 4.dp))
        Text(
            text = stringResource(id = R.string.scanner_screen_label04),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = apparkaLabel01Style700.copy(
                color = apparka_color2,
                fontSize = 36.sp.nonScaledSp,
            ),
        )
        Spacer(modifier = Modifier.height(if (!compact) 16.dp else 5.dp))
        Text(
            text = stringResource(id = R.string.scanner_screen_label05),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = apparkaLabel03Style400.copy(
                color = apparka_color8,
                fontSize = 16.sp.nonScaledSp,
                letterSpacing = 1.6.sp.nonScaledSp,
            ),
        )
        // This gap shrinks the most, from 75dp to 15dp, to keep the button reachable on a
        // landscape phone.
        Spacer(modifier = Modifier.height(if (!compact) 75.dp else 15.dp))
        ApparkaButton(
            title = stringResource(id = R.string.scanner_screen_label06),
            onClickAction = {
                onDone.invoke()
            },
        )
    }
}

/**
 * Renders ScannerContent with its defaults: actionId -1, so no voucher field, the default two-part
 * description and a 180dp preview box.
 */
@Preview(name = "Default", device = Devices.PIXEL_4, heightDp = 1600)
@Composable
fun ScannerContentPreview() {
    ScannerContent()
}

/**
 * Body shown once the camera permission is granted: a description, the camera preview and, for
 * voucher scans only, a manual code field. Every parameter has a default so the preview can call
 * it without arguments.
 */
@Composable
private fun ScannerContent(
    controller: NavController = rememberNavController(),
    model: ScannerViewModel = hiltViewModel(),
    flashFlag: Boolean = false,
    actionId: Int = -1,
    descriptionId: Int = 0,
    codigoVale: String = "",
    onCodigoValeChange: (input: String) -> Unit = {},
    isValeFormatValid: Boolean = false,
    onDone: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both spans sit inside one paragraph with a 20sp line height, so the bold and regular
        // parts wrap together as a single block of text.
        val startParagraphStyle = ParagraphStyle(lineHeight = 20.sp.nonScaledSp)
        val style = apparkaLabel03Style400.copy(
            color = Color.Black,
            lineHeight = 20.sp.nonScaledSp,
        ).toSpanStyle()
        val label1 = stringResource(id = R.string.scanner_screen_label03_01)
        val label2 = stringResource(id = R.string.scanner_screen_label03_02)
        // descriptionId 0 selects the built-in text made of two strings, the first in bold and the
        // second in regular weight. Any other id is shown as a single bold label instead.
        if (descriptionId == 0) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = startParagraphStyle) {
                        withStyle(
                            style = style.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                        ) { append(label1) }
                        withStyle(style = style) { append(label2) }
                    }
                },
            )
        } else {
            Text(
                text = stringResource(id = descriptionId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 20.dp, bottom = 20.dp),
                style = apparkaLabel03Style700,
            )
        }

        // The control-pass scan gets a 280dp preview and every other action 180dp. The box is
        // clipped to rounded corners so the camera image follows the 12dp radius.
        Box(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .height(if (actionId == CtrlPassStep.CTRLPASS_SCANNER.value) 280.dp else 180.dp)
                .clip(RoundedCornerShape(12.dp)),
        ) {
            // Each code reported by CameraPreview is stored in the model, written to the previous
            // entry and followed by navigateUp. This path skips backHandler's route-specific
            // unwinding even in the ticket and control-pass flows.
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                flashFlag = flashFlag,
            ) {
                model.updateCodeBar(it)
                setResultData(
                    navController = controller,
                    codeBar = it,
                    actionId = actionId,
                )
                controller.navigateUp()
            }
        }

        // Manual entry appears only for SCANNER_VALE. The confirm button stays disabled until the
        // model reports a valid format, and typed text goes to the model through
        // onCodigoValeChange.
        if (actionId == TicketScannerType.SCANNER_VALE.value) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.ticket_detail_label13),
                modifier = Modifier
                    .fillMaxWidth(),
                style = apparkaLabel03Style400,
            )
            Spacer(modifier = Modifier.height(10.dp))
            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                inputText = codigoVale,
                label = stringResource(id = R.string.ticket_detail_label14),
                start = 3,
                max = 15,
                onValueChanged = onCodigoValeChange,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            )
            Spacer(modifier = Modifier.height(16.dp))
            ApparkaButton(
                title = stringResource(id = R.string.ticket_detail_label15),
                disable = !isValeFormatValid,
                onClickAction = {
                    onDone.invoke()
                },
            )
        }
    }
}

// Hands the scanned code and the action back to the previous destination
private fun setResultData(
    navController: NavController,
    codeBar: String?,
    actionId: Int,
) {
    // When the scanner is the root destination, previousBackStackEntry is null and both writes are
    // skipped silently. The receiving screen must read the same "codeBar" and "actionId" keys.
    navController.previousBackStackEntry?.savedStateHandle?.set("codeBar", codeBar)
    navController.previousBackStackEntry?.savedStateHandle?.set("actionId", actionId)
}
