/*
 * Shows the ticketless search flow: a location-permission gate first, then a form to pick a car
 * park and enter a plate, which opens the ticket scanner when a ticket is found. TicketLessScreen
 * picks the gate or the scaffold from viewModel.isAuthorized and wires the permission request so a
 * grant calls doAuthorized. TicketLessScreenScaffold collects the view model's flows and switches
 * on uiState.step, and TicketLessContent is a stateless form that takes all values and callbacks
 * as parameters.
 */
package pe.jaltavex.portales.features.ticketless.ui

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLabel01Style700
import pe.jaltavex.portales.components.ApparkaLabel03Style400
import pe.jaltavex.portales.components.ApparkaRequestPermission
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.CustomDialog
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TicketLessScreen(navController: NavController, viewModel: TicketLessViewModel = hiltViewModel()) {
    // Registered on every composition of this screen, whichever branch below is shown, so a logout
    // broadcast can act on navController while the permission gate is visible too.
    LogoutReceiver(context = LocalContext.current, navController = navController)
    // Starts true, so the explanation dialog is shown as soon as the permission content composes;
    // it is passed to CustomDialog, and the gate's button sets it back to true so the dialog can
    // show again after it has been closed.
    val openDialog = remember { mutableStateOf(true) }

    // isAuthorized is read directly, not collected from a flow; it only changes after doAuthorized
    // runs in the doAction callback below.
    if (!viewModel.isAuthorized) {
        LocationPermissionContent(navController) {
            openDialog.value = true
        }
    } else {
        TicketLessScreenScaffold(navController, viewModel)
    }

    // Only fine location is requested, and the content lambda below matches on that exact
    // permission string.
    val permissionsState =
        rememberMultiplePermissionsState(permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION))
    ApparkaRequestPermission(
        permissionsState = permissionsState,
        content = { permission ->
            if (permission.permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                // The dialog's confirm action is the only place here that launches the system
                // permission request, so closing the dialog without confirming leaves the gate
                // shown.
                if (openDialog.value) {
                    CustomDialog(
                        openDialog = openDialog,
                        title = stringResource(id = R.string.maps_screen_details_content_label12),
                        confirmAction = {
                            permissionsState.launchMultiplePermissionRequest()
                        }
                    )
                }
            }
        },
        doAction = {
            viewModel.doAuthorized()
        }
    )
}

/**
 * Full-screen gate shown while not authorized; its button calls onDone instead of requesting the
 * permission itself, so the request still goes through the confirm action of the dialog in
 * TicketLessScreen.
 */
@Composable
private fun LocationPermissionContent(
    controller: NavController = rememberNavController(),
    onDone: () -> Unit = {}
) {
    ApparkaScaffold(
        backPressed = {
            controller.navigate("HomeScreen") {
                // popUpTo(0) with inclusive clears the whole back stack, so HomeScreen becomes the
                // only entry and back from there does not return here.
                popUpTo(0) { inclusive = true }
            }
        },
        title = R.string.maps_screen_details_content_label20
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp, 12.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .height(242.dp)
                    .width(267.dp),
                contentAlignment = Alignment.Center
            ){
                Image(
                    painter = painterResource(id = R.drawable.location_permission),
                    contentDescription = stringResource(id = R.string.image_default_content_description)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.scanner_screen_label04),
                style = ApparkaLabel01Style700.copy(
                    color = apparka_color2,
                    fontSize = 36.sp.nonScaledSp
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.maps_screen_details_content_label12),
                style = ApparkaLabel03Style400.copy(
                    color = apparka_color8,
                    fontSize = 16.sp.nonScaledSp,
                    letterSpacing = 1.6.sp.nonScaledSp
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(75.dp))
            ApparkaButton(
                text = stringResource(id = R.string.scanner_screen_label06),
                onClick = onDone
            )
        }
    }
}

/**
 * Switches on uiState.step. TICKET_SEARCH_TICKET shows the form inside a scaffold, TICKET_FOUND
 * only navigates, and any other step value renders nothing.
 */
@Composable
private fun TicketLessScreenScaffold(
    controller: NavController,
    model: TicketLessViewModel = hiltViewModel()
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val plateHasError = model.plateHasError.collectAsStateWithLifecycle()
    val playaHasError = model.playaHasError.collectAsStateWithLifecycle()
    val hasFormError = model.hasFormError.collectAsStateWithLifecycle()
    // Delegated with by, so the TICKET_FOUND branch reads the latest ticket when it builds the
    // route.
    val ticketState by model.currentTicket.collectAsStateWithLifecycle()
    // Starts false: the scaffold content then fetches the location and the nearby car parks once.
    // It is saveable, so a configuration change does not fetch them again.
    val hasStarted = rememberSaveable(init = TicketLessScreenHasStarted)

    // A separate view model from hiltViewModel; only its logout-dialog flow is used, and it is
    // forwarded to the scaffold content.
    val sessionModel: SessionErrorViewModel = hiltViewModel()

    val showLogoutDialog = sessionModel.showLogoutDialog.collectAsStateWithLifecycle()

    // An enabled handler with an empty body consumes the system back gesture, so the toolbar back
    // action below is the only way to leave this screen.
    BackHandler(true) {}

    when (uiState.value.step) {
        TicketLessStep.TICKET_SEARCH_TICKET.value -> {
            // The toolbar back action clears the whole stack to HomeScreen, the same way as the
            // permission gate does.
            ApparkaScaffold(
                backPressed = {
                    controller.navigate("HomeScreen") {
                        popUpTo(0) { inclusive = true }
                    }
                },
                title = R.string.ticketless_title,
            ) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    content = {
                        TicketLessScreenScaffoldContent(
                            controller, model, hasStarted, uiState, plateHasError, playaHasError, hasFormError,
                            showLogoutDialog
                        )()
                    }
                )
            }
        }

        TicketLessStep.TICKET_FOUND.value -> {
            // The Unit key runs the navigation once while this branch stays composed; if the step
            // leaves TICKET_FOUND and returns to it, the effect starts again and navigates again.
            LaunchedEffect(key1 = Unit, block = {
                controller.navigate(route = "TicketScannerByTicketScreen/$ticketState") {
                    launchSingleTop = true
                }
            })
        }
    }
}

/**
 * Stateless form: every value and error flag comes in as a parameter and every edit goes out
 * through a callback, and the defaults give an empty form with no-op callbacks.
 */
@Composable
fun TicketLessContent(
    navController: NavController = rememberNavController(),
    playa: String = "",
    onPlayaChange: (String) -> Unit = {},
    plate: String = "",
    onPlateChange: (String) -> Unit = {},
    stations: List<ItemModel>? = listOf(),
    searchTicket: () -> Unit = {},
    plateHasError: Boolean = false,
    playaHasError: Boolean = false,
    hasFormError: Boolean = false
){
    Column(
        modifier = Modifier
            .background(apparka_color18)
            .padding(16.dp, 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        ScreenTitle3(title = R.string.ticketless_label01)
        Spacer(modifier = Modifier.height(12.dp))
        // A null stations list is shown as an empty list, and choosing an item sends only its id
        // up through onPlayaChange.
        ApparkaDropdownMenuModel(
            modifier = Modifier.fillMaxWidth(),
            items = stations ?: emptyList(),
            onSelected = { onPlayaChange(it.id) },
            selectedId = playa,
            model = ItemModel(
                id = "0",
                description = stringResource(id = R.string.ticketless_label05)
            ),
            isError = playaHasError
        )
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = plate,
            label = stringResource(id = R.string.ticketless_label03),
            maxLength = 6,
            singleLine = true,
            onValueChange = { onPlateChange(it.uppercase()) },
            isError = plateHasError,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaButton(
            text = stringResource(R.string.ticketless_label04),
            onClick = searchTicket,
            enabled = !hasFormError
        )
    }
}
