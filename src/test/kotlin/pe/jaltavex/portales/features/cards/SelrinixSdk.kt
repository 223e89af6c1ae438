package pe.jaltavex.portales.features.cards

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.gateway.PaymentGateway

/** Starts the payment gateway stand-in for one test and points the SDK at it ("selrinix.gateway.url"). */
class GatewayRule : ExternalResource() {
    val gateway = PaymentGateway()

    override fun before() {
        gateway.start(0)
        System.setProperty("selrinix.gateway.url", gateway.url())
    }

    override fun after() {
        gateway.stop()
        System.clearProperty("selrinix.gateway.url")
    }

    /** The test's own decision: the gateway approves every payment. */
    fun approve() {
        gateway.decision = java.util.function.Predicate { true }
    }
}

/** Starts the app logged in as the test user and opens Mi cuenta, then each of [items] in turn. */
fun ComposeTestRule.openAccount(server: BackendRule, vararg items: String): ActivityScenario<MainActivity> {
    server.storeSession(server.user())
    val app = launchApp()
    for (item in listOf("Mi cuenta", *items)) {
        waitForText(item)
        onAllNodesWithText(item)[0].performClick()
    }
    return app
}

/**
 * Opens [item] from Medios de pago, waits for its [shown] text, goes back with the bar's Regresar
 * and then with the system back: that must leave the payment menu, not show [item] again.
 */
fun ComposeTestRule.backTwiceFromPaymentMenuItem(server: BackendRule, item: String, shown: String) {
    val app = openAccount(server, "Medios de pago", item)
    waitForText(shown)
    onNodeWithContentDescription("Regresar").performClick()
    waitForText("Datos de facturación") // the payment menu
    app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    waitForText("Movimientos")
    onNodeWithText(shown).assertDoesNotExist()
}

/**
 * Runs the SDK screen the app opened through Card20Contract: starts its ContainerActivity, lets
 * [act] fill or close the form, waits (the SDK's network on real threads, its countdown on the
 * looper clock) until it finishes and hands its result back to the app.
 */
fun ComposeTestRule.runSdk(app: ActivityScenario<MainActivity>, act: ContainerActivity.() -> Unit) {
    lateinit var main: MainActivity
    app.onActivity { main = it }
    waitUntil(10_000) { shadowOf(main).peekNextStartedActivityForResult() != null }
    val started = shadowOf(main).nextStartedActivityForResult
    val sdk = Robolectric.buildActivity(ContainerActivity::class.java, started.intent).setup().get()
    sdk.act()
    awaitLooper { sdk.isFinishing }
    shadowOf(main).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
}

/** Waits for the app's messages for a declined payment and closes each with its Aceptar, the last opened first. */
fun ComposeTestRule.closeDeclined() {
    val declined = hasText("No pudimos procesar tu pago", substring = true)
    waitUntil(10_000) { onAllNodes(declined).fetchSemanticsNodes().isNotEmpty() }
    waitForIdle()
    repeat(onAllNodes(declined).fetchSemanticsNodes().size) { onAllNodesWithText("Aceptar").onLast().performClick() }
    waitUntil(10_000) { onAllNodes(declined).fetchSemanticsNodes().isEmpty() }
}

/** Fills the SDK's card form once it shows and sends it. */
fun ContainerActivity.payWithCard(number: String) {
    awaitForm()
    (view(R.id.etCardNum) as EditText).setText(number)
    (view(R.id.etExpiryDate) as EditText).setText("12/30")
    (view(R.id.etCVV) as EditText).setText("123")
    view(R.id.btnPayGeneral).performClick()
}

/** Closes the SDK form the way the user does (close, then confirm the exit). */
fun ContainerActivity.closeForm() {
    awaitForm()
    view(R.id.btClosed).performClick()
    view(R.id.btExitSalir).performClick()
}

/** The text a view of the SDK screen shows, once it shows. */
fun ContainerActivity.awaitText(id: Int): String {
    awaitLooper { view(id).isShown }
    return (view(id) as TextView).text.toString()
}

private fun ContainerActivity.awaitForm() = awaitLooper { !view(R.id.viewSingleLoad).isShown && view(R.id.btnPayGeneral).isShown }

private fun ContainerActivity.view(id: Int): View = findViewById<View>(id)!!

private fun awaitLooper(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("The SDK screen did not get there")
}
