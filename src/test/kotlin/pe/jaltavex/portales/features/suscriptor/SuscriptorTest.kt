/*
 * Covers the subscriber area under Servicios, Abonados, on a phone-sized screen.
 * linkSubscriberAccount starts the app logged in, waits for the stub backend to answer the welcome
 * screen's debt check, links the account and taps a given path. tapWhenReady waits for the text
 * and for no loading dialog before each tap. subscriber() seeds a contract and a saved card. The
 * payment tests run the payment SDK twice, declined and then approved, with a backend delay before
 * the retry. Tests check the debts, linked cards and purchases the backend records.
 */
package pe.jaltavex.portales.features.suscriptor

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.features.cards.GatewayRule
import pe.jaltavex.portales.features.cards.closeDeclined
import pe.jaltavex.portales.features.cards.runSdk
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes
import stubs.backend.ContractRoutes
import stubs.backend.HomeRoutes
import stubs.backend.SuscriptorRoutes

/** Subscriber welcome, menu, debts, automatic payment, buy a subscription, from Home's Servicios tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the debt list takes the height left
class SuscriptorTest {
    /**
     * Order 0 keeps the backend outermost, with the gateway rule next and the compose rule inside
     * both.
     */
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val subscriptions get() = server.backend.part(SuscriptorRoutes::class.java)
    /**
     * A getter, so the part is fetched on each use, after the rules have run.
     */
    private val cards get() = server.backend.part(CardRoutes::class.java)

    /** The test user with a contract at a car park, and a saved card. */
    private fun subscriber() = server.user().also {
        // A contract at Playa Larco, plus a card saved with the token tok-visa, which the
        // automatic-payment test later expects to find linked.
        server.backend.part(ContractRoutes::class.java).addContract(it, 12, "Playa Larco", 1)
        cards.add(it, "tok-visa", "VISA", "4111111111111111")
    }

    @Test
    fun aSubscriberLinksTheAccountAndGetsTheMenu() {
        subscriber()
        compose.linkSubscriberAccount(server)
        compose.waitForText("Pagar mensualidad")
        // Each of the other menu entries must be present after linking.
        listOf("Pago automático", "Comprar abono", "Ingreso con QR").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun theMenuOpensTheDebtsAndTheAutomaticPayment() {
        subscriber()
        val app = compose.linkSubscriberAccount(server, "Pagar mensualidad")
        compose.waitForText("¡Estás al día! No tienes pagos pendientes.")
        // Going back from the debts screen returns to the menu, where Pago automático is then
        // tapped.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.tapWhenReady("Pago automático")
        compose.waitForText("Puedes desafiliar tu tarjeta cuando quieras.")
    }

    @Test
    fun paysTheChosenDebtWithTheDefaultCard() {
        val user = subscriber()
        server.backend.part(HomeRoutes::class.java).settings.limit = 10.0
        // A second card, tokenized through the gateway so the SDK can charge it. Its last four
        // digits, 4444, are what selects it below.
        cards.add(user, sdk.gateway.tokenize("MC", "5555555555554444"), "MASTERCARD", "5555555555554444")
        subscriptions.addDebt(user, 45.0, "PLAYA LARCO", LocalDateTime.of(2025, 3, 1, 9, 0))
        // The masked number is tapped as the last item, choosing this card for the payment.
        val app = compose.linkSubscriberAccount(server, "Pagar mensualidad", "**** **** **** 4444")
        // Selects the first selectable node, the seeded debt, which enables Pagar.
        compose.onAllNodes(isSelectable())[0].performClick()
        compose.tapWhenReady("Pagar")
        compose.tapWhenReady("Aceptar")
        compose.runSdk(app) { } // declined
        compose.closeDeclined()
        sdk.approve()
        server.backend.delayMillis = 500 // the new order number comes after the screen has redrawn
        compose.tapWhenReady("Aceptar") // the confirmation is still open: pay again
        compose.runSdk(app) { }
        compose.waitForText("¡Pago exitoso!")
        // The retry must end without the error message.
        compose.onNodeWithText("¡Ups! Algo salió mal").assertDoesNotExist()
        // The amount shown equals the 45.0 debt seeded above.
        compose.onNodeWithText("S/ 45.00").assertExists()
        compose.tapWhenReady("Continuar")
        compose.waitForText("Ingreso con QR")
        // Paying removes the debt from the backend.
        assertTrue(subscriptions.debtsOf(user.tipoDocumento, user.nroDocumento).isEmpty())
    }

    @Test
    fun noDebtChosenLeavesPayOff() {
        val user = subscriber()
        subscriptions.addDebt(user, 45.0, "PLAYA LARCO", LocalDateTime.of(2025, 3, 1, 9, 0))
        compose.linkSubscriberAccount(server, "Pagar mensualidad", "**** **** **** 1111")
        // A click on the disabled button must do nothing. waitForIdle lets any effect settle
        // before the check that no confirmation opened.
        compose.onNodeWithText("Pagar").assertIsNotEnabled().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("¿Deseas realizar el pago de tu mensualidad?").assertDoesNotExist()
        // The debt is still there, so nothing was paid.
        assertEquals(1, subscriptions.debtsOf(user.tipoDocumento, user.nroDocumento).size)
    }

    @Test
    fun linksAndUnlinksTheAutomaticPaymentCard() {
        val user = subscriber()
        // The path is Pago automático, Continuar, the saved card ending in 1111, then Continuar
        // again.
        compose.linkSubscriberAccount(server, "Pago automático", "Continuar", "**** **** **** 1111", "Continuar")
        compose.waitForText("Afiliar tarjeta")
        compose.onNode(isToggleable()).performClick()
        compose.tapWhenReady("Afiliar tarjeta")
        compose.waitForText("¡Afiliación exitosa!")
        // The linked card is stored under the user's id, with the token seeded by subscriber().
        assertEquals("tok-visa", subscriptions.automaticCards[user.idUsuario])
        compose.tapWhenReady("Aceptar")
        compose.tapWhenReady("Desafiliar tarjeta")
        compose.waitForText("Tarjeta desafiliada")
        compose.tapWhenReady("Aceptar")
        compose.waitForText("Puedes desafiliar tu tarjeta cuando quieras.")
        // Unlinking leaves no linked card on the backend.
        assertTrue(subscriptions.automaticCards.isEmpty())
    }

    /** Opens the purchase from the map's list (Playa Larco), takes the monthly rate from tomorrow, the plate and the terms. */
    private fun fillThePurchase(placa: String): ActivityScenario<MainActivity> {
        // Both location permissions are granted before launch, so the map does not have to ask for
        // them.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val app = compose.linkSubscriberAccount(server)
        // the list lies below the sheet's peek height: click it the way accessibility does
        compose.waitForText("Playa Larco")
        compose.onNodeWithText("Playa Larco").performSemanticsAction(SemanticsActions.OnClick)
        // Each step is awaited and tapped in order: choose the car park, open the rate type, then
        // pick the monthly 24-hour rate.
        for (item in listOf("Seleccionar", "Tipo de tarifa", "Mensual 24 horas")) compose.tapWhenReady(item)
        compose.onNode(hasContentDescription("Fecha de inicio") and hasClickAction()).performClick()
        // Same day-cell lookup as the bookings test: English long date, substring match,
        // clickable, with one step to the next month when tomorrow is not shown.
        val cell = hasText(tomorrow.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true) and hasClickAction()
        compose.waitForText("Aceptar")
        if (compose.onAllNodes(cell).fetchSemanticsNodes().isEmpty()) compose.onNode(hasContentDescription("Change to next month")).performClick()
        compose.onNode(cell).performClick()
        compose.tapWhenReady("Aceptar")
        // Only the text field labelled Placa is matched, since other fields may also accept text.
        compose.onNode(hasSetTextAction() and hasText("Placa")).performTextInput(placa)
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        return app
    }

    /**
     * Declared after fillThePurchase but initialised with the instance, before any test runs. It
     * is tomorrow's date in UTC−5.
     */
    private val tomorrow = LocalDate.now(ZoneOffset.ofHours(-5)).plusDays(1)

    /**
     * Pagar stays disabled until the form is complete. This waits up to ten seconds for an enabled
     * Pagar to appear.
     */
    private fun awaitPay() =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Pagar") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun buysASubscriptionAtACarParkOnTheMapThroughThePaymentSdk() {
        val user = server.user()
        server.backend.part(HomeRoutes::class.java).settings.limit = 10.0
        cards.add(user, sdk.gateway.tokenize("VS", "4111111111111111"), "VISA", "4111111111111111")
        // Typed in lower case, the plate shows on the success screen as ABC123.
        val app = fillThePurchase("abc123")
        awaitPay()
        compose.onNodeWithText("Pagar").performScrollTo().performClick()
        compose.runSdk(app) { } // declined
        compose.closeDeclined()
        sdk.approve()
        server.backend.delayMillis = 500 // the new order number comes after the screen has redrawn
        // As in the debt test, Pagar is tapped again once the gateway approves.
        compose.onNodeWithText("Pagar").performScrollTo().performClick()
        compose.runSdk(app) { }
        compose.waitForText("¡Suscripción exitosa!")
        compose.onNodeWithText("ABC123").assertExists()
        val purchase = subscriptions.purchases.single()
        // The stub's prorated helper works out the expected amount from the 360.0 rate and the
        // start date, compared within 0.001.
        assertEquals(SuscriptorRoutes.prorated(360.0, tomorrow), purchase.monto(), 0.001)
        assertEquals("Playa Larco", purchase.contract().nombrePlaya)
    }

    @Test
    fun payWaitsForASixCharacterPlate() {
        cards.add(server.user(), "tok-visa", "VISA", "4111111111111111")
        // abc12 has five characters, one short of six.
        fillThePurchase("abc12")
        compose.waitForText("1111", substring = true) // the card is there: only the plate is missing
        compose.onNodeWithText("Pagar").assertIsNotEnabled()
        // Appending 3 gives the six characters of abc123, and Pagar must then become enabled.
        compose.onNode(hasSetTextAction() and hasText("Placa")).performTextInput("3")
        awaitPay()
    }
}

/** Starts the app logged in, opens Servicios > Abonados and links the account, then taps each of [items]. */
fun ComposeTestRule.linkSubscriberAccount(server: BackendRule, vararg items: String): ActivityScenario<MainActivity> {
    // The session is stored first so launchApp starts logged in.
    server.storeSession(server.user())
    val app = launchApp()
    tapWhenReady("Servicios")
    tapWhenReady("Abonados")
    // the welcome screen goes on by the answer of its debt check: tap once it is back
    waitUntil(10_000) { server.backend.part(SuscriptorRoutes::class.java).debtChecks.get() > 0 }
    // A fixed second lets the welcome screen take in that answer before the first tap.
    Thread.sleep(1_000)
    // Vincular mi cuenta is always tapped first, then each item in the order given.
    for (item in listOf("Vincular mi cuenta", *items)) tapWhenReady(item)
    return app
}

/** Taps the first node with this text once it shows and nothing is loading. */
fun ComposeTestRule.tapWhenReady(text: String) {
    waitForText(text)
    // Waits up to ten seconds, since a tap while Cargando... shows would land on a blocked screen.
    waitUntil(10_000) { onAllNodesWithText("Cargando...").fetchSemanticsNodes().isEmpty() }
    // Takes index 0, the first match, when the text shows more than once.
    onAllNodesWithText(text)[0].performClick()
}
