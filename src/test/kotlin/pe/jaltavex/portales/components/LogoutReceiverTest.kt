/*
 * Launches the app on its Welcome screen, stores a session, sends the app's logout broadcast, and
 * checks that the session-expired dialog appears and that its button leaves Welcome and clears the
 * stored token.
 */
package pe.jaltavex.portales.components

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.R
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import pe.jaltavex.portales.util.Constants

@RunWith(RobolectricTestRunner::class)
class LogoutReceiverTest {
    /**
     * JUnit runs the order 0 rule outside order 1, so the backend is up before the compose rule
     * starts and stops after it.
     */
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun theLogoutBroadcastShowsTheDialogWhoseButtonEndsTheSession() {
        launchApp()
        compose.waitForText("Crear cuenta")
        server.storeSession(server.user())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setPackage limits delivery to receivers in the app's own package.
        context.sendBroadcast(Intent(Constants.APPARKA_BROADCAST_LOGOUT).setPackage(context.packageName))
        compose.waitForText(context.getString(R.string.session_expired_message))
        compose.onNodeWithText(context.getString(R.string.wallet_recharge_label08)).performClick()
        // Waits until no node shows "Crear cuenta", that is, until the screen has left Welcome.
        compose.waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Crear cuenta")).fetchSemanticsNodes().isEmpty() }
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertNull(prefs.getString("user_token", null))
    }
}
