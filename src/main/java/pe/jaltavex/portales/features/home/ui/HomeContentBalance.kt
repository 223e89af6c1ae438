/*
 * Composable wrapper that renders BalanceContent from the balance state and HomeViewModel, sending
 * visibility toggles back through ShowBalanceUpdater.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.screens.MainViewState

internal class HomeContentBalance(
    private val viewModel: HomeViewModel,
    private val uiBalanceState: State<MainViewState<WalletBalanceModel>>
) {
    @Composable
    operator fun invoke() {
        BalanceContent(
            isLoading = uiBalanceState.value.isLoading,
            isShowBalance = viewModel.showBalance,
            onShowBalacence = ShowBalanceUpdater(viewModel),
            totalBalance = when {
                // With no data in the state, the balance falls back to the view model's last valid
                // balance instead of being left empty.
                uiBalanceState.value.data != null -> uiBalanceState.value.data!!.balance
                else -> viewModel.getLastValidBalance()
            }
        )
    }
}
