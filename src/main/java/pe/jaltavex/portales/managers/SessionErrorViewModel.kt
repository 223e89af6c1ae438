/*
 * Lets the UI observe the shared logout-dialog flag and act on it. clearSessionAndDismiss clears
 * the session first and then hides the dialog, so the dialog goes away only after the session is
 * cleared.
 */
package pe.jaltavex.portales.managers

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SessionErrorViewModel @Inject constructor(
    private val sessionErrorManager: SessionErrorManager,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Exposes the manager's flow itself, so a dialog raised anywhere in the app appears here.
     */
    val showLogoutDialog = sessionErrorManager.showLogoutDialog

    fun dismissLogoutDialog() {
        sessionErrorManager.dismissLogoutDialog()
    }

    fun clearSessionAndDismiss() {
        sessionManager.clearSesion()
        sessionErrorManager.dismissLogoutDialog()
    }
}
