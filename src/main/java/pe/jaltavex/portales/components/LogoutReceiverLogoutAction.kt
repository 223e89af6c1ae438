/*
 * Logout callback that hides the dialog, clears the session through the view model, and then
 * navigates to LoginScreen.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import pe.jaltavex.portales.managers.SessionErrorViewModel

internal class LogoutReceiverLogoutAction(
    private val viewModel: SessionErrorViewModel,
    private val navController: NavController,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        viewModel.clearSessionAndDismiss()
        navController.navigate("LoginScreen") {
            // The inclusive pop up to the graph root, with no saved or restored state, leaves
            // LoginScreen alone on the back stack.
            popUpTo(navController.graph.id) {
                inclusive = true
                saveState = false
            }
            launchSingleTop = true
            restoreState = false
        }
    }
}
