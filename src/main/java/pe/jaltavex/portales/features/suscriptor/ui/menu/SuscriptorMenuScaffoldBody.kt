package pe.jaltavex.portales.features.suscriptor.ui.menu

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaMenuItem01
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.screens.MainViewState

/**
 * The menu's body: each option opens its screen (1 pay debts, 2 automatic payment, 3 buy a
 * subscription, 4 ControlPass for subscribers); Back returns here.
 */
@Composable
fun SuscriptorMenuScaffoldBody(
    options: List<MenuItemModel>,
    navController: NavController,
    uiState: MainViewState<BalanceModel>
) {
    SuscriptorMenuContent(options = options) { option ->
        when (option.itemId) {
            1 -> navController.navigate("SuscriptorPaysScreen")
            2 -> navController.navigate("SubscriptionAccountsScreen")
            3 -> navController.navigate("SuscriptorRegisterScreen")
            4 -> navController.navigate("CtrlpassSubscriptorScreen")
        }
    }
}

/** One option of the menu: icon, title and arrow; a tap reports it. */
@Composable
fun SuscriptorMenuItem(option: MenuItemModel, onClick: (MenuItemModel) -> Unit) {
    ApparkaMenuItem01(itemMenu = option, onClick = onClick)
}

/** The toolbar's home icon: back to Home, reusing it when it is on top. */
fun SuscriptorMenuScaffoldBackClick(navController: NavController) {
    navController.navigate(route = "HomeScreen") {
        popUpTo(route = "HomeScreen") { inclusive = false }
        launchSingleTop = true
    }
}
