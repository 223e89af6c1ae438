/*
 * Handles a click by gating the ticket scanner on login: a logged-in session navigates to
 * TicketScannerScreen, and any other case raises the session error dialog flag.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import pe.jaltavex.portales.managers.SessionManager

class ScannerAccess(
    private val sessionManager: SessionManager?,
    private val navController: NavController,
    private val showSessionErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null sessionManager gives null here, which is not true, so that case also falls
        // through to the dialog branch.
        if (sessionManager?.hasUserLogged() == true) {
            navController.navigate("TicketScannerScreen", PopUpToHomeForScanner)
        } else {
            showSessionErrorDialog.value = true
        }
    }
}
