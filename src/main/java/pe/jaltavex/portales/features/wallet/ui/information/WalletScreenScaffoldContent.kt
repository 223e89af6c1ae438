/*
 * Draws the wallet screen body from two view states, the wallet balance and the movements. Each
 * recomposition passes both states' data to WalletContent, lays a loading indicator over it, and
 * then shows at most one error dialog. Dismissing that dialog calls clearWalletErrors on the view
 * model.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.compose.runtime.Composable
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.screens.MainViewState

internal class WalletScreenScaffoldContent(
    private val viewModel: WalletViewModel,
    private val navController: androidx.navigation.NavController,
    private val uiStateDelegate: androidx.compose.runtime.State<MainViewState<WalletBalanceModel>>,
    private val uiMovStateDelegate: androidx.compose.runtime.State<MainViewState<BalanceModel>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading value here subscribes this composable to both states, so a change in either one
        // recomposes it.
        val state = uiStateDelegate.value
        val movimientosState = uiMovStateDelegate.value
        val portalespassId = viewModel.currentUser.portalespassId

        WalletContent(
            navController = navController,
            walletBalanceModel = state.data,
            model = movimientosState.data,
            portalespassId = portalespassId,
            onRecharge = { navController.navigate("WalletRechargeScreen") }
        )

        // Only the balance state drives the loading indicator.
        ShowLoading(state.isLoading)

        // Authorization failures are not shown in the error dialog
        val stateUnauthorized = state.message.contains("401", ignoreCase = true) ||
            state.message.contains("Unauthorized", ignoreCase = true)
        val movUnauthorized = movimientosState.message.contains("401", ignoreCase = true) ||
            movimientosState.message.contains("Unauthorized", ignoreCase = true)
        // A failure stays silent if its message is blank or contains 401 or Unauthorized in any
        // letter case.
        val showStateError = state.isFailure && state.message.isNotBlank() && !stateUnauthorized
        val showMovError = movimientosState.isFailure && movimientosState.message.isNotBlank() && !movUnauthorized
        // If both states fail, the balance message wins: balance "Timeout" with movements "Server
        // error" shows "Timeout".
        if (showStateError || showMovError) {
            ShowErrorDialog01(
                isError = true,
                message = if (showStateError) state.message else movimientosState.message,
                onDismiss = { viewModel.clearWalletErrors() }
            )
        }
    }
}
