/*
 * Checks the Home balance card and the product banners against the stubbed home routes. Saved
 * state is read back from the app's shared preferences through prefs. Balances are keyed by the
 * user's idPortalespass, and the second test rewrites that id in the stored user data before
 * launch. The card is then expected to fall back to last_valid_balance. The banner test loads a
 * local drawable so that no network image is needed, and finds the banner as a clickable inside
 * the horizontally scrolling pager.
 */
package pe.jaltavex.portales.features.home

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.account.prefs
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.nextStartedIntent
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.HomeRoutes

/** The wallet balance card (show/hide, last valid balance) and the banners on Home. */
@RunWith(RobolectricTestRunner::class)
class HomeBalanceAndBannersTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * The application context is used only to build the drawable's resource URI.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val home get() = server.backend.part(HomeRoutes::class.java)

    @Test
    fun theBalanceShowsAndHidesAgainAndThePaymentSettingsAreSaved() {
        val user = server.user()
        // Keyed by idPortalespass; 12.0 is shown as S/ 12.00.
        home.balances[user.idPortalespass] = 12.0
        // An 80.0 limit is what the saved payment_settings must carry at the end.
        home.settings.limit = 80.0
        server.storeSession(user)
        launchApp()
        compose.waitForText("Ver mi saldo")
        compose.onNodeWithText("Ver mi saldo").performClick()
        compose.waitForText("S/ 12.00")
        // Tapping the shown balance label hides the amount again.
        compose.onNodeWithText("Saldo disponible").performClick()
        compose.waitForText("Ver mi saldo")
        compose.onNodeWithText("S/ 12.00").assertDoesNotExist()

        // waitForIdle inside the loop lets pending work run before each check for the key.
        compose.waitUntil(10_000) { compose.waitForIdle(); prefs().contains("payment_settings") }
        // Parses the stored JSON with Gson into the app's model and compares its limit exactly,
        // with delta 0.0.
        assertEquals(80.0, Gson().fromJson(prefs().getString("payment_settings", ""), Web20ConfigModel::class.java).limit, 0.0)
    }

    @Test
    fun aRefusedBalanceKeepsTheLastValidOne() {
        val user = server.user()
        // The card must not show this 40.0; it must show the stored 25.5f instead, as S/ 25.50.
        home.balances[user.idPortalespass] = 40.0
        server.storeSession(user)
        // The last balance loaded before, and a stored wallet the server no longer gives this user.
        prefs().edit().putFloat("last_valid_balance", 25.5f)
            .putString("user_data", prefs().getString("user_data", "")!!.replace(user.idPortalespass, "999999")).commit()
        // The preferences were edited with commit, which writes synchronously, so the edit is in
        // place before the app starts.
        launchApp()
        compose.waitForText("Ver mi saldo")
        compose.onNodeWithText("Ver mi saldo").performClick()
        compose.waitForText("S/ 25.50")
    }

    @Test
    fun aProductBannerOpensItsLink() {
        // Clearing first makes the added banner the only one in the pager.
        home.productos.clear()
        home.productos.add(HomeRoutes.Banner("android.resource://${context.packageName}/${R.drawable.apparka_lila}",
            "https://apparka.example/wallet"))
        server.storeSession(server.user())
        launchApp()
        // The pager has no text, so it is found by its horizontal scroll range.
        val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        val banner = hasClickAction() and hasAnyAncestor(pager)
        compose.waitUntil(10_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        // Swipes the screen's vertical scroller up to bring the banner into view before the click.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performTouchInput { swipeUp() }
        compose.onNode(banner).performClick()

        val intent = nextStartedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://apparka.example/wallet", intent.dataString)
    }
}
