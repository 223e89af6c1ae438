/*
 * Tests cards and invoice data from Mi cuenta > Medios de pago, with three rules set up in order:
 * the backend stub, the payment gateway the SDK is pointed to, then compose. Card registration
 * opens the SDK's own activity through runSdk, which fills or closes its form and returns its
 * result to the app. The tests then check the screen and the backend's CardRoutes list of cards
 * for the user.
 */
package pe.jaltavex.portales.features.cards

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes

/** Cards (register through the payment SDK, delete, default) and invoice data, from Mi cuenta > Medios de pago. */
@RunWith(RobolectricTestRunner::class)
class CardsTest {
    /**
     * Order 0 wraps orders 1 and 2, so the backend and the gateway are up before the compose rule
     * and shut down after it.
     */
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val cards get() = server.backend.part(CardRoutes::class.java)

    @Test
    fun registersACardThroughThePaymentSdk() {
        // With approve(), the gateway accepts every payment.
        sdk.approve()
        val app = compose.openAccount(server, "Medios de pago", "Mis tarjetas")
        compose.waitForText("Agregar")
        compose.onNodeWithText("Agregar").performClick()
        compose.runSdk(app) { payWithCard("4111111111111111") }
        compose.waitForText("Tarjeta registrada correctamente")
        compose.onNodeWithText("Aceptar").performClick()
        // The list shows only the last four digits of the number sent to the SDK.
        compose.waitForText("**** **** **** 1111")
        assertEquals("VISA", cards.cardsOf(server.user()).single().brand)
        // a second card in the same visit, its order number slow to come
        server.backend.delayMillis = 500
        // With the backend delay set, the second registration in the same visit must still finish
        // and list the new card.
        compose.onNodeWithText("Agregar").performClick()
        compose.runSdk(app) { payWithCard("5555555555554444") }
        compose.waitForText("Tarjeta registrada correctamente")
        compose.onNodeWithText("Aceptar").performClick()
        compose.waitForText("**** **** **** 4444")
        assertEquals(2, cards.cardsOf(server.user()).size)
    }

    @Test
    fun backReturnsToThePaymentMenuOnce() = compose.backTwiceFromPaymentMenuItem(server, "Mis tarjetas", "Agregar")

    @Test
    fun aDeclinedCardShowsTheGatewayMessage() {
        // approve() is not called here, and the test expects the gateway to deny the payment.
        val app = compose.openAccount(server, "Medios de pago", "Mis tarjetas")
        compose.waitForText("Agregar")
        compose.onNodeWithText("Agregar").performClick()
        compose.runSdk(app) {
            payWithCard("4111111111111111")
            // The denial text is read from the SDK's own error view before the app shows its
            // message.
            assertEquals("Operación denegada. Contacte con su banco emisor", awaitText(com.selrinix.selrinix_pw_sdk.R.id.tvMessageError))
        }
        compose.waitForText("No pudimos procesar tu pago", substring = true)
        assertTrue(cards.cardsOf(server.user()).isEmpty())
    }

    @Test
    fun closingTheSdkFormShowsNoError() {
        val app = compose.openAccount(server, "Medios de pago", "Mis tarjetas")
        compose.waitForText("Agregar")
        compose.onNodeWithText("Agregar").performClick()
        compose.runSdk(app) { closeForm() }
        // An absence cannot be waited for, so the test checks 20 times, with 50 ms sleeps for at
        // least a second in all, that no error appears after the form is closed.
        repeat(20) {
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("¡Ups! Algo salió mal").fetchSemanticsNodes().isEmpty())
            Thread.sleep(50)
        }
        compose.onNodeWithText("Agregar").assertExists()
        assertTrue(cards.cardsOf(server.user()).isEmpty())
    }

    @Test
    fun deletesACard() {
        val user = server.user()
        cards.add(user, "tok-visa", "VISA", "4111111111111111")
        cards.add(user, "tok-master", "MASTERCARD", "5555555555554444")
        compose.openAccount(server, "Medios de pago", "Mis tarjetas")
        compose.waitForText("**** **** **** 1111")
        // The first Eliminar belongs to the card ending in 1111, which is the one that must go.
        compose.onAllNodesWithText("Eliminar")[0].performClick()
        // Waits up to 10 seconds for the removed card to leave the list.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("**** **** **** 1111").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("**** **** **** 4444").assertExists()
        assertEquals(listOf("tok-master"), cards.cardsOf(user).map { it.token })
    }

    @Test
    fun setsTheDefaultCard() {
        val user = server.user()
        cards.add(user, "tok-visa", "VISA", "4111111111111111")
        cards.add(user, "tok-master", "MASTERCARD", "5555555555554444")
        compose.openAccount(server, "Medios de pago", "Mis tarjetas")
        compose.waitForText("**** **** **** 1111")
        // Clickable images that are not the delete buttons; the first of them selects the first
        // card as default.
        val selectors = hasContentDescription("Imagen") and hasClickAction() and !hasText("Eliminar")
        compose.onAllNodes(selectors)[0].performClick()
        // Waits until the backend holds tok-visa as its only default card.
        compose.waitUntil(10_000) { cards.cardsOf(user).single { it.defecto }.token == "tok-visa" }
    }

    @Test
    fun savesTheInvoiceData() {
        compose.openAccount(server, "Medios de pago", "Datos de facturación")
        compose.waitForText("Guardar datos")
        compose.onNodeWithText("Razón social").performTextReplacement("Transportes Andinos SAC")
        compose.onNodeWithText("RUC").performTextReplacement("20100070970")
        compose.onNodeWithText("Guardar datos").performClick()
        compose.waitForText("Tus datos de facturación se guardaron correctamente.")
        // Both typed values are stored on the backend's user.
        assertEquals("20100070970", server.user().ruc)
        assertEquals("Transportes Andinos SAC", server.user().razonSocial)
    }
}
