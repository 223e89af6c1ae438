/*
 * Draws the recharge result dialogs as a composable callable and reads the shared UI state on
 * every composition. On success it shows a success dialog. Dismissing that dialog runs the state's
 * action, pops the current screen and then opens WalletScreen. On failure it shows an error
 * dialog, and dismissing it passes false to the view model's updateState. The two flags are
 * checked separately, so both dialogs would appear if both were set.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDialogError01
import pe.jaltavex.portales.components.ApparkaDialogSuccess01
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.screens.MainViewState

internal class RechargeScreenScaffoldDialogs(
    private val openDialog: MutableState<Boolean>,
    private val uiState: State<MainViewState<String>>,
    private val navController: NavController,
    private val viewModel: WalletRechargeViewModel,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        if (uiState.value.isSuccess) {
            ApparkaDialogSuccess01(
                openDialog = openDialog,
                message = uiState.value.message,
                accessibiblityContentDescription = R.string.invoce_details_label7,
                onDismiss = {
                    uiState.value.onAction()
                    navController.safePopBackStack()
                    navController.navigate("WalletScreen") {
                        // Removes the back stack entries above PaymentMenuScreen but keeps that
                        // screen, so WalletScreen opens directly on top of it.
                        popUpTo("PaymentMenuScreen") {
                            inclusive = false
                        }
                        // Reuses WalletScreen if it is already at the top instead of stacking a
                        // second copy.
                        launchSingleTop = true
                    }
                },
            )
        }
        // No error dialog for authorization failures.
        if (uiState.value.isFailure && !uiState.value.message.contains("401") && !uiState.value.message.contains("Unauthorized")) {
            ApparkaDialogError01(
                message = uiState.value.message,
                accessibilityContentDescription = R.string.wallet_recharge_label08,
                onDismiss = {
                    viewModel.updateState(false)
                },
            )
        }
    }
}
