/*
 * Shows a two-step registration form driven by RegisterEmailViewModel's uiState, after filling the
 * view model once from optional arguments. The step number in the state picks which content
 * composable is shown. Loading, error and success dialogs are driven by that same state, and
 * confirming success returns to the login route.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.components.ShowDialogSuccess01
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.navigation.safePopBackStack

/**
 * The preview passes only a NavController, so the view model still comes from the default
 * hiltViewModel().
 */
@Preview(showBackground = true)
@Composable
fun RegisterEmailScreenPreview() {
    RegisterEmailScreen(navController = rememberNavController())
}

/**
 * The four nullable arguments are optional prefill values; a null one leaves the matching
 * view-model field unchanged by this screen.
 */
@Composable
fun RegisterEmailScreen(
    navController: NavController = rememberNavController(),
    viewModel: RegisterEmailViewModel = hiltViewModel(),
    googleId: String? = null,
    names: String? = null,
    lastName: String? = null,
    mail: String? = null
) {

    // Each new state recomposes the step content and dialogs below, and collection pauses while
    // the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once when the screen enters composition, so recompositions do not
    // reapply the prefill.
    LaunchedEffect(Unit) {
        names?.let { viewModel.updateNombres(it) }
        lastName?.let { viewModel.updatePaterno(it) }
        mail?.let { viewModel.updateEmail(it) }
        googleId?.let{viewModel.updateGoogleId(it)}
    }

    // Any other result of fromInt shows no form content, though the dialogs below still follow the
    // state.
    when (RegisterEmailViewModel.ProfileNewUserStep.fromInt(state.step)) {
        RegisterEmailViewModel.ProfileNewUserStep.STEP0_PERSONALDATA -> {
            RegisterUserContent_Step1(
                modifier = Modifier,
                controller = navController,
                model = viewModel
            )
        }

        RegisterEmailViewModel.ProfileNewUserStep.STEP1_PASSWORD -> {
            RegisterUserContent_Step2(
                modifier = Modifier,
                controller = navController,
                model = viewModel
            )
        }

        else -> {}
    }

    ShowLoading(isLoader = state.isLoading)
    // The error dialog is only composed on failure, its visibility still rests on showDialog, and
    // dismissing it calls the state's onAction.
    if (state.isFailure) {
        ShowErrorDialog01(
            show = state.showDialog,
            title = state.message,
            onDismiss = state.onAction
        )
    }
    // On confirm, onAction runs first, then this entry is popped before the login route is pushed.
    if (state.isSuccess) {
        ShowDialogSuccess01(
            show = state.showDialog,
            title = state.message,
            onAceptar = {
                state.onAction();
                navController.safePopBackStack();  // <-- Aquí regresa a la pantalla anterior
                navController.navigate("LoginScreen") {
                    launchSingleTop = true  // <-- Asegura que no se duplique el Login
                }
            }
        )
    }
}
