/*
 * Wallet destinations; only the recharge route reads a value back, the "update_cards" flag left in
 * its entry's savedStateHandle.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.movimientos.ui.MovementsScreen
import pe.jaltavex.portales.features.wallet.ui.information.WalletScreen
import pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeScreen

@Composable
fun walletScreen(navController: NavHostController) {
    WalletScreen(navController)
}

@Composable
fun walletRechargeScreen(navController: NavHostController) {
    // The cards screen asks for a reload of the cards when it returns here.
    val updateCards = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_cards") ?: false
    // WalletRechargeScreen's parameter is named updateCard, singular; it gets false unless a true
    // was stored on this entry.
    WalletRechargeScreen(navController, updateCard = updateCards)
}

@Composable
fun movementsScreen(navController: NavHostController) {
    MovementsScreen(navController)
}
