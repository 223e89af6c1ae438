/*
 * Confirm action for the session-error dialog: it clears the shared MutableState flag so the
 * dialog hides, then navigates to LoginScreen with PopUpToGraphStart(navController) as options.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class SessionErrorLoginAction(
    private val navController: NavController,
    private val showSessionErrorDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSessionErrorDialog.value = false
        navController.navigate("LoginScreen", PopUpToGraphStart(navController))
    }
}
