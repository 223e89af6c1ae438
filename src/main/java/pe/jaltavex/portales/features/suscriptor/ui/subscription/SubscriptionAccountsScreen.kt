/*
 * Renders a subscription flow that walks through welcome, account picking, confirmation and
 * details steps, all driven by the step number in the view model's uiState.
 * SubscriptionAccountsScreen registers a LogoutReceiver and then delegates to
 * SubscriptionAccountsScaffold, which collects uiState and listCards in a lifecycle-aware way. The
 * scaffold switches content by step, sends user actions back to the view model, overlays a loading
 * indicator, and shows a result dialog unless the session view model is already showing its logout
 * dialog.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel.SubscriptionAccountsStep
import pe.jaltavex.portales.managers.SessionErrorViewModel

@Composable
fun SubscriptionAccountsScreen(
    navController: NavController,
    updateCards: Boolean = false,
    viewModel: SubscriptionAccountsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The receiver is set up with the same NavController as the flow, so it is in place before any
    // step content is drawn.
    LogoutReceiver(context, navController)
    SubscriptionAccountsScaffold(
        navController = navController,
        updateCards = updateCards,
        viewModel = viewModel
    )
}

@Composable
fun SubscriptionAccountsScaffold(
    navController: NavController,
    updateCards: Boolean = false,
    viewModel: SubscriptionAccountsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listCardsState by viewModel.listCards.collectAsStateWithLifecycle()

    // This is seeded once from showDialog at first composition; later uiState changes do not reset
    // it, and it is handed to the success dialog as its visibility state.
    val openDialog = remember { mutableStateOf(uiState.showDialog) }

    // Steps 0, 1 and 3 leave the flow for the menu, while step 2 returns to account picking; an
    // unmapped step makes back do nothing.
    fun handleBack() {
        when (SubscriptionAccountsStep.fromInt(uiState.step)) {
            SubscriptionAccountsStep.STEP0_WELCOME -> {
                // A non-inclusive popUpTo clears everything above an existing menu entry, and
                // launchSingleTop stops a second menu copy from being pushed.
                navController.navigate("SuscriptorMenuScreen") {
                    popUpTo("SuscriptorMenuScreen") { inclusive = false }
                    launchSingleTop = true
                }
            }

            SubscriptionAccountsStep.STEP1_ACCOUNTS -> {
                navController.navigate("SuscriptorMenuScreen") {
                    popUpTo("SuscriptorMenuScreen") { inclusive = false }
                    launchSingleTop = true
                }
            }

            SubscriptionAccountsStep.STEP2_CONFIRM -> {
                viewModel.goToPickAccounts()
            }

            SubscriptionAccountsStep.STEP3_DETAILS -> {
                navController.navigate("SuscriptorMenuScreen") {
                    popUpTo("SuscriptorMenuScreen") { inclusive = false }
                    launchSingleTop = true
                }
            }

            else -> {}
        }
    }

    ApparkaScaffold(
        back = { handleBack() },
        title = R.string.subscription_accounts_label01
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            if (updateCards) {
                // Keyed on Unit, this runs getList once each time the branch enters composition,
                // not on every recomposition; it is only composed when updateCards is true.
                LaunchedEffect(key1 = Unit) {
                    Log.d("sss", "ss")
                    viewModel.getList()
                }
            }
            // Each branch composes exactly one step's content; an unmapped step number renders
            // nothing in the surface.
            when (SubscriptionAccountsStep.fromInt(uiState.step)) {
                SubscriptionAccountsStep.STEP0_WELCOME -> {
                    SubscriptionWelcomeContent(
                        onClick = { viewModel.goToPickAccounts() }
                    )
                }

                SubscriptionAccountsStep.STEP1_ACCOUNTS -> {
                    SubscriptionAccountsContent(
                        navController = navController,
                        updateCards = updateCards,
                        cards = listCardsState.data.orEmpty(),
                        cardSelected = viewModel.cardSelected,
                        onSelectedItem = { card ->
                            viewModel.setToken(card)
                        },
                        onClick = { viewModel.goToDetails() }
                    )
                }

                SubscriptionAccountsStep.STEP2_CONFIRM -> {
                    SubscriptionConfirmContent(
                        item = viewModel.cardSelected,
                        user = viewModel.currentUser,
                        isCheckedPolicy = viewModel.isCheckedPolicy,
                        onCheckedChange = { v ->
                            viewModel.updateCheckedPolicy(v)
                        },
                        onClick = { viewModel.saveToken() }
                    )
                }

                SubscriptionAccountsStep.STEP3_DETAILS -> {
                    SubscriptionDetailsContent(
                        item = viewModel.cardSelected,
                        onClick = { viewModel.deleteToken() }
                    )
                }

                else -> { /* no-op */
                }
            }
            // This is drawn after the step content so it sits on top of it inside the surface.
            ShowLoading(uiState.isLoading)

            val sessionModel = hiltViewModel<SessionErrorViewModel>()
            // Reading this flag lets the result dialog stand aside while the session view model's
            // logout dialog is showing, so the two never stack.
            val logoutDialogState by sessionModel.showLogoutDialog.collectAsStateWithLifecycle()

            if (uiState.showDialog && !logoutDialogState) {
                // With an empty dismiss handler, tapping outside or pressing back does not close
                // the dialog; only the inner dialog's own action can change state.
                Dialog(onDismissRequest = { }) {
                    // isSuccess and isFailure are checked separately, so if both were true, both
                    // dialogs would be composed in the same window.
                    if (uiState.isSuccess()) {
                        ApparkaDialogSuccess02(
                            showDialog = openDialog,
                            title = uiState.title,
                            message = uiState.message,
                            buttonLabel = R.string.invoce_details_label7,
                            onAction = uiState.onAction
                        )
                    }
                    if (uiState.isFailure()) {
                        // A failure whose message mentions 401 or Unauthorized gets no error
                        // content here; every other failure shows its message in the error dialog.
                        if (uiState.message.contains("401") || uiState.message.contains("Unauthorized")) {

                        } else {
                            ApparkaDialogError01(
                                label = uiState.message,
                                labelButton = R.string.wallet_recharge_label08,
                                onAction = { viewModel.updateState(false) }
                            )
                        }
                    }
                }
            }
        }
    }
}
