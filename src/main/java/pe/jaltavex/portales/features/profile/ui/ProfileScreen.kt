/*
 * Renders an editable user profile form whose values, per-field error flags and request status all
 * come from ProfileViewModel. ProfileScreen composes LogoutReceiver and hands off to
 * ProfileScreenScaffold, which wraps ProfileScreenContent in a padded, scrollable column under a
 * titled scaffold. The content collects the view model's flows, binds each input to a view model
 * property, and sends edits back through the matching update method. Saving calls updateProfile,
 * and the outcome is shown in a success or error dialog driven by uiState. The isLogin flag
 * changes two things: when it is 0, the success dialog runs uiState.onAction and a logout button
 * is shown; for any other value, the success dialog's button logs the user out.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess02
import pe.jaltavex.portales.components.ApparkaDropdownMenu
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.managers.SessionErrorViewModel
import pe.jaltavex.portales.util.Constants

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun ProfileScreenPreview() {
    // Only the nav controller is supplied, so the view model and isLogin come from the parameter
    // defaults.
    ProfileScreen(rememberNavController())
}

@Composable
fun ProfileScreen(
    navController: NavController = rememberNavController(),
    viewModel: ProfileViewModel = hiltViewModel(),
    isLogin: Int = 0
) {
    // Receives the same navController as the form, so any navigation it starts acts on the same
    // back stack.
    LogoutReceiver(LocalContext.current, navController)
    ProfileScreenScaffold(navController, viewModel, isLogin)
}

@Composable
fun ProfileScreenScaffold(
    navController: NavController,
    viewModel: ProfileViewModel = hiltViewModel(),
    isLogin: Int = 0
) {
    // The back action pops entries above HomeScreen without removing HomeScreen itself (popUpTo is
    // not inclusive), and launchSingleTop reuses that entry instead of pushing a second copy.
    ApparkaScaffold(
        action = {
            navController.navigate("HomeScreen") {
                popUpTo("HomeScreen")
                launchSingleTop = true
            }
        },
        screenTitle = R.string.profile_label01,
    ) {
        // Padding is applied before verticalScroll, so the 16/24 dp insets sit outside the
        // scrolling region rather than scrolling with the content.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileScreenContent(navController, viewModel, isLogin)
        }
    }
}

@Composable
fun ProfileScreenContent(navController: NavController = rememberNavController(), viewModel: ProfileViewModel = hiltViewModel(),
                         isLogin: Int = 0) {
    // Each flow is collected with lifecycle awareness, so these values trigger recomposition on
    // change and collection pauses while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val nombresHasError by viewModel.nombresHasError.collectAsStateWithLifecycle()
    val paternoHasError by viewModel.paternoHasError.collectAsStateWithLifecycle()
    val maternoHasError by viewModel.maternoHasError.collectAsStateWithLifecycle()
    val nroDocumentoHasError by viewModel.nroDocumentoHasError.collectAsStateWithLifecycle()
    val nroCelularHasError by viewModel.nroCelularHasError.collectAsStateWithLifecycle()
    val emailNotificationHasError by viewModel.emailNotificationHasError.collectAsStateWithLifecycle()
    val hasFormError by viewModel.hasFormError.collectAsStateWithLifecycle()
    var phoneCountry by remember { mutableStateOf("") }
    // The dial-code dropdown gets a one-element list, so it offers only this choice.
    val countries = listOf("+51")

    // Define logout action for dialog
    val logout = {
        viewModel.logout()
        navController.navigate("WelcomeScreen") {
            // Popping up to the graph id inclusively clears the whole back stack, so pressing back
            // from WelcomeScreen cannot return to the profile after logout.
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }

    // The loading overlay follows uiState directly, so it appears while a save or load is in
    // progress.
    ShowLoading(uiState.isLoading())
    
    // Dialog logic that skips authentication errors
    val sessionErrorViewModel: SessionErrorViewModel = hiltViewModel()
    // This flag comes from a separate view model and is used below to keep the profile dialog
    // hidden while the session logout dialog is showing.
    val showLogoutDialog by sessionErrorViewModel.showLogoutDialog.collectAsStateWithLifecycle()
    
    // The check is a case-sensitive substring match on the message text; for example "HTTP 401" or
    // "Unauthorized" suppresses the dialog, but "unauthorized" does not.
    val isAuthenticationError = uiState.message.contains("401") || 
                               uiState.message.contains("Unauthorized")
    
    // The dialog needs all three conditions, so two dialogs never stack. Because onDismissRequest
    // does nothing, back presses and outside taps leave it open, and only the buttons can close
    // it.
    if (uiState.showDialog && !isAuthenticationError && !showLogoutDialog) {
        Dialog(
            onDismissRequest = { }
        ) {
            // Success and failure are checked separately; if uiState is in neither state, the
            // Dialog renders with no content.
            if (uiState.isSuccess()) {
                ApparkaDialogSuccess02(
                    title = uiState.title,
                    message = uiState.message,
                    btnText = R.string.invoce_details_label7,
                    action = {
                        if (isLogin == 0) {
                            // Outside the login flow, the button just runs the state's own
                            // follow-up action.
                            uiState.onAction()
                        } else {
                            // In the login flow (any non-zero isLogin), confirming success logs
                            // out and sends the user to WelcomeScreen with a cleared back stack.
                            logout()
                        }
                    }
                )
            }
            if (uiState.isFailure()) {
                ApparkaDialogError01(
                    message = uiState.message,
                    btnText = R.string.myvehicles_label11,
                    action = uiState.onAction
                )
            }
        }
    }

    Column {
        ScreenTitle3(title = R.string.profile_label02)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(text = R.string.profile_label03)
        Spacer(modifier = Modifier.height(29.dp))
        // Every keystroke goes through updateNombres, and the red error state comes from the
        // collected nombresHasError flow, not from local checks.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.nombres,
            label = stringResource(id = R.string.basic_information_step1_label01),
            onValueChange = { viewModel.updateNombres(it) },
            error = nombresHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.paterno,
            label = stringResource(id = R.string.basic_information_step1_label02),
            onValueChange = { viewModel.updatePaterno(it) },
            error = paternoHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.materno,
            label = stringResource(id = R.string.basic_information_step1_label08),
            onValueChange = { viewModel.updateMaterno(it) },
            error = maternoHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Selecting a type stores only the item's id; isDocumentoIsEmpty decides the empty
            // styling here and also disables the number field next to it.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                items = Constants.DOCUMENTS_TYPE,
                onItemSelected = { item -> viewModel.updateDocumentType(item.id) },
                seleccion = viewModel.documentType,
                isEmpty = viewModel.isDocumentoIsEmpty(),
            )
            // As the only weighted child in the row, weight(3f) takes all the width left after the
            // 142 dp dropdown. maxLength comes from sizeDocument, so the limit depends on the
            // chosen document type. The digit filter rejects input like "12a" and leaves the value
            // unchanged, while an empty string passes because all() is true on empty, so the field
            // can still be cleared.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                value = viewModel.nroDocumento,
                label = stringResource(id = R.string.basic_information_step1_label03),
                maxLength = viewModel.sizeDocument,
                onValueChange = { if(it.all {c-> c.isDigit() })  viewModel.updateNroDocumento(it) },
                disabled = viewModel.isDocumentoIsEmpty(),
                error = nroDocumentoHasError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The selection is written to local state only; nothing in this form reads
            // phoneCountry back.
            ApparkaDropdownMenu(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                items = countries,
                itemSelected = { item ->phoneCountry = item },
                image = R.drawable.icons_peru
            )
            // Uses the same digits-only filter as the document number, with a fixed limit of 9
            // characters.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                value = viewModel.nroCelular,
                label = stringResource(id = R.string.basic_information_step1_label04),
                onValueChange = { if(it.all {c-> c.isDigit() }) viewModel.updateNroCelular(it) },
                error = nroCelularHasError,
                maxLength = 9,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done

            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The login email is read-only: it is disabled, ignores changes, and never shows an error.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.email,
            label = stringResource(id = R.string.basic_information_step1_label10),
            maxLength = 50,
            onValueChange = { },
            error = false,
            disabled = true,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Unlike the login email above, the notification email is editable and validated through
        // emailNotificationHasError.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.emailNotification,
            label = stringResource(id = R.string.basic_information_step1_label11),
            maxLength = 50,
            onValueChange = { viewModel.updateEmailNotification(it)  },
            error = emailNotificationHasError,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(30.dp))
        Column (modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){
            // The save button stays disabled while any field has an error (hasFormError is true).
            ApparkaButton(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.profile_label04), action = viewModel::updateProfile,
                btnDisabled = hasFormError
            )
            // The logout button uses the same logout lambda as the success dialog and appears only
            // when isLogin is 0.
            if(isLogin == 0) {
                Spacer(modifier = Modifier.height(20.dp))
                ApparkaButtonFlat(text = stringResource(id = R.string.profile_label06), action = logout)
            }
        }
    }
}
