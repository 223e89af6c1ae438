/*
 * Maps a menu item's numeric id to a route and navigates there, as a function value usable
 * wherever a (MenuItemModel) -> Unit handler is expected. The item and NavController come from the
 * constructor, and each invoke call reads the stored item's id.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController
import pe.jaltavex.portales.application.domain.MenuItemModel

class AccountContentMenuItemClick(
    private val itemMenu: MenuItemModel,
    private val navController: NavController
) : (MenuItemModel) -> Unit {
    override fun invoke(it: MenuItemModel) {
        // Ids 1 to 5 each pick one route; any other id matches no branch, so the call does
        // nothing.
        when (itemMenu.itemId) {
            1 -> {
                // popUpTo with inclusive false clears entries above HomeScreen but keeps it, so
                // back returns there; launchSingleTop avoids stacking a second copy of a route
                // already on top.
                navController.navigate(
                    route = "PaymentMenuScreen",
                    builder = {
                        popUpTo("HomeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                )
            }
            2 -> {
                navController.navigate(
                    route = "MovementsScreen",
                    builder = {
                        popUpTo("HomeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                )
            }
            3 -> {
                navController.navigate(
                    route = "MyCarsScreen",
                    builder = {
                        popUpTo("HomeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                )
            }
            4 -> {
                // The trailing 0 fills the argument segment of the ProfileScreen route.
                navController.navigate(
                    route = "ProfileScreen/0",
                    builder = {
                        popUpTo("HomeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                )
            }
            5 -> {
                navController.navigate(
                    route = "HelpScreen",
                    builder = {
                        popUpTo("HomeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                )
            }
        }
    }
}
