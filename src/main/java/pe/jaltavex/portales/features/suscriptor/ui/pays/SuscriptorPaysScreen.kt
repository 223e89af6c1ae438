/*
 * Shows the subscriber's debt payment screen and picks its content from the integer step in the
 * view model's UI state. A pay tap either requests an order number, which leads to launching the
 * card payment activity through Card20Contract, or calls payDebs with no SDK payload. The activity
 * result is turned into payDebs arguments. Any exception during launch or in the callback goes to
 * payDebs as an SDK error payload with the external-error flag set. A loading overlay and an error
 * dialog, both driven by the same UI state, are drawn on top of the content.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter

/**
 * Attaches LogoutReceiver with the current context and nav controller, then renders the scaffold
 * with the same arguments.
 */
@Composable
fun SuscriptorPaysScreen(
    navController: NavController,
    model: SuscriptorPaysViewModel = hiltViewModel(),
    updateCard: Boolean = false
) {
    LogoutReceiver(context = LocalContext.current, navController)
    SuscriptorPaysScaffold(navController, model, updateCard)
}

/**
 * Collects the view model's UI state, cards, debts and order number flows with lifecycle
 * awareness, so collection pauses while the lifecycle is below started.
 */
@Composable
fun SuscriptorPaysScaffold(
    navController: NavController,
    model: SuscriptorPaysViewModel = hiltViewModel(),
    updateCard: Boolean = false
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Set by the pay tap and cleared once the launch branch runs. It is held with remember, not
    // rememberSaveable, so it resets to false if this composable leaves composition.
    var loadingSelriNix by remember { mutableStateOf(false) }
    val listCardsState by model.listCards.collectAsStateWithLifecycle()
    val todoListState by model.listDebts.collectAsStateWithLifecycle()
    val orderNumberState by model.getOrderNumber.collectAsStateWithLifecycle()

    // When selrinixPaymentUiArgs returns null there is nothing to submit, so only the loading
    // indicator is turned off.
    val launcher = rememberLauncherForActivityResult(Card20Contract()) { result ->
        try {
            val args = model.selrinixPaymentUiArgs(result)
            if (args != null) {
                model.payDebs(
                    sdkPayload = args.sdkJsonForBackend,
                    isExternalError = args.suppressErrorDialog,
                    gatewayMessageForDialog = args.userFacingGatewayMessage
                )
            } else {
                model.loadingOff()
            }
        } catch (e: Exception) {
            model.payDebs(
                sdkPayload = SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                    phase = "abonado_pagos_selrinix_launcher_callback",
                    error = e,
                    originalSdkResponse = result?.sdkResponseForSetPagar(),
                    activityResultCode = result?.resultCode
                ),
                isExternalError = true
            )
        }
    }

    // The SDK opens only when an order number has arrived and the pay tap set loadingSelriNix. An
    // order number already held from an earlier attempt does not relaunch it on recomposition.
    if (orderNumberState.isSuccess && loadingSelriNix) {
        // Clearing the flag makes the enclosing condition false on the next recomposition, so this
        // branch is skipped until another pay tap sets it again.
        LaunchedEffect(Unit) { loadingSelriNix = false }
        // Keyed on the order number data, so a different order number restarts this effect. When
        // getPaymentConfig returns null, nothing is launched and loading is not turned off here.
        LaunchedEffect(orderNumberState.data) {
            try {
                val config = model.getPaymentConfig(orderNumberState.data.orEmpty())
                if (config != null) {
                    launcher.launch(config)
                }
            } catch (
                e: Exception
            ) {
                model.payDebs(
                    sdkPayload = SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                        phase = "abonado_pagos_selrinix_launch",
                        error = e
                    ),
                    isExternalError = true
                )
            }
        }
    }

    ApparkaScaffold(
        {
            // popUpTo with inclusive false keeps the menu entry and removes the entries above it.
            // launchSingleTop avoids stacking a second copy of the menu.
            navController.navigate("SuscriptorMenuScreen") {
                popUpTo("SuscriptorMenuScreen") { inclusive = false }
                launchSingleTop = true
            }
        },
        R.string.suscriptor_welcome_label01
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The when has to cover every value that fromInt can return.
            when (SuscriptorPaysViewModel.SuscriptorPaysStep.fromInt(uiState.step)) {
                SuscriptorPaysViewModel.SuscriptorPaysStep.STEP0_WELCOME ->
                    SuscriptorNotDebtContent(Modifier)
                SuscriptorPaysViewModel.SuscriptorPaysStep.STEP1_RECEIPTS -> {
                    // Initialised from updateCard once and never reassigned. The Unit-keyed effect
                    // runs once each time this step enters composition, so cards are refetched
                    // only when the caller passed updateCard as true.
                    var refreshCards by remember { mutableStateOf(updateCard) }
                    LaunchedEffect (Unit) {
                        if (refreshCards) model.getCards()
                    }
                    SuscriptorDebtContent(
                        modifier = Modifier,
                        viewModel = model,
                        navController = navController,
                        cards = listCardsState.data.orEmpty(),
                        cardSelected = model.cardSelected,
                        onCardSelectedItem = model::onTokenSelected,
                        debts = todoListState,
                        onDebtSelectedItem = model::onDebtSelected,
                        isValid = model.isValid(),
                        selectedIndex = model.selectedOption
                    ){
                        // The flag is set before either path, so the launch branch above fires
                        // once getOrderNumber produces a success state.
                        loadingSelriNix = true
                        if (model.payWithSDK()) model.getOrderNumber()
                        else model.payDebs(sdkPayload = null)
                    }
                }
                SuscriptorPaysViewModel.SuscriptorPaysStep.STEP2_CONFIRM -> TODO()
                SuscriptorPaysViewModel.SuscriptorPaysStep.STEP3_DETAILS -> TODO()
            }
            // Drawn after the step content, so the overlay sits above it inside the Surface.
            ShowLoading(uiState.isLoading)
            // Failures whose message contains 401 or Unauthorized, in any letter case, get no
            // dialog. For example, "HTTP 401" is suppressed while "HTTP 500" is shown.
            if (uiState.isFailure &&
                !uiState.message.contains("401", ignoreCase = true) &&
                !uiState.message.contains("Unauthorized", ignoreCase = true)
            ) {
                // Visibility is still governed by showDialog, so a failure state alone does not
                // open the dialog.
                ShowErrorDialog01(
                    showDialog = uiState.showDialog,
                    message = uiState.message,
                    onAction = uiState.onAction
                )
            }
        }
    }
}
