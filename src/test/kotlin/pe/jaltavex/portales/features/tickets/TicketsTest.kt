/*
 * Pays parking tickets end to end. The @Before method grants camera and location permissions and
 * gives Robolectric's media player the info it needs for the receipt sound. start() seeds the
 * wallet balance, stores the session, launches the app and opens a Home tile, and
 * CameraScanner.show sets the code the scanner reports. Tests open tickets on the stub backend,
 * pay by wallet or by card through the payment SDK, and check the balance, the stored payment or a
 * voucher's state. With the default 50.0 wallet and a 12.00 ticket, paying leaves 38.0.
 */
package pe.jaltavex.portales.features.tickets

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.features.account.type
import pe.jaltavex.portales.features.cards.GatewayRule
import pe.jaltavex.portales.features.cards.runSdk
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes
import stubs.backend.HomeRoutes
import stubs.backend.TicketRoutes
import stubs.device.CameraScanner

/** Pay a scanned ticket, a discount voucher, pay without a ticket; from Home's Inicio tab. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val tickets get() = server.backend.part(TicketRoutes::class.java)
    private val home get() = server.backend.part(HomeRoutes::class.java)
    /**
     * Read from the backend on each access, so it reflects payments made during the test.
     */
    private val balance get() = home.balance(server.user().idPortalespass)

    @Before
    fun device() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // the receipt's sound
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    /** Starts the app logged in with S/ [wallet] in the wallet and opens Home's [tile]. */
    private fun start(tile: String, wallet: Double = 50.0): ActivityScenario<MainActivity> {
        // The balance is set before launch, so the app's first load already sees it.
        home.balances[server.user().idPortalespass] = wallet
        server.storeSession(server.user())
        val app = launchApp()
        compose.waitForText(tile)
        compose.onNodeWithText(tile).performClick()
        return app
    }

    /** Picks the Apparka Wallet (the first payment method) and pays. */
    private fun payWithWallet() {
        compose.waitForText("Total a pagar")
        // Waits for the payment methods to become selectable before taking index 0.
        compose.waitUntil(10_000) { compose.onAllNodes(isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isSelectable())[0].performSemanticsAction(SemanticsActions.OnClick)
        pay()
    }

    private fun pay() {
        // The clickable filter picks the button, not other nodes with the same text.
        compose.onNode(hasText("Pagar ticket") and hasClickAction()).performClick()
        compose.waitForText("Confirmar pago")
        compose.onNodeWithText("Aceptar").performClick()
    }

    @Test
    fun paysAScannedTicketWithTheWallet() {
        tickets.open("7012345678", 1, 90)
        // When the tile opens the scanner, it reports this ticket's number.
        CameraScanner.show("7012345678")
        start("Pagar ticket")
        compose.waitForText("Importe del ticket: S/ 12.00")
        compose.onNodeWithText("Playa Larco").assertExists()
        // an invoice to the RUC typed on the ticket (the user has none stored), remembered
        compose.onAllNodes(isToggleable())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.type("Razón social", "Transportes Quilla SAC")
        compose.type("RUC", "20601234567")
        compose.onAllNodes(isToggleable())[1].performSemanticsAction(SemanticsActions.OnClick)
        payWithWallet()
        compose.waitForText("¡Pago exitoso!")
        compose.onNodeWithText("Apparka Wallet").assertExists()
        compose.onNodeWithText("12 AKM").assertExists()
        // 50.0 minus the S/ 12.00 ticket gives 38.0.
        assertEquals(38.0, balance, 0.0)
        // The typed RUC and company name are now stored on the user.
        assertEquals("20601234567" to "Transportes Quilla SAC", server.user().ruc to server.user().razonSocial)
    }

    @Test
    fun paysWithACardThroughThePaymentSdkOverTheLimit() {
        // A 10.0 limit sits below the 12.00 ticket, putting this payment over the limit.
        home.settings.limit = 10.0
        server.backend.part(CardRoutes::class.java)
            .add(server.user(), sdk.gateway.tokenize("VS", "4111111111111111"), "VISA", "4111111111111111")
        sdk.approve()
        tickets.open("7012345678", 1, 90)
        CameraScanner.show("7012345678")
        val app = start("Pagar ticket")
        // pay() is called without picking a method, because the card is already the one shown.
        compose.waitForText("**** **** **** 1111")
        pay()
        compose.runSdk(app) { }
        compose.waitForText("¡Pago exitoso!")
        compose.onNodeWithText("**** 1111").assertExists()
        // The ticket's stored payment carries form 2, the same value the booking card payment
        // records.
        assertEquals(2, tickets.tickets["7012345678"]!!.pago!!.idFormaPago)
    }

    @Test
    fun aVoucherLowersTheAmountToPay() {
        tickets.open("7012345678", 1, 90)
        tickets.vale("APPARKA-VALE-0005", 5.0)
        CameraScanner.show("7012345678")
        start("Pagar ticket")
        compose.waitForText("Escanear vale")
        // Set before tapping Escanear vale, so the scan returns the voucher code.
        CameraScanner.show("APPARKA-VALE-0005")
        compose.onNodeWithText("Escanear vale").performClick()
        compose.waitForText("- S/ 5.00 aplicado")
        // 12.00 minus the 5.00 voucher gives 7.00.
        compose.onNodeWithText("S/ 7.00").assertExists()
        payWithWallet()
        compose.waitForText("¡Pago exitoso!")
        // 50.0 minus the 7.00 paid gives 43.0.
        assertEquals(43.0, balance, 0.0)
        // The voucher is marked as used after the payment.
        assertTrue(tickets.vales["APPARKA-VALE-0005"]!!.usado)
    }

    @Test
    fun paysWithoutATicketFoundByThePlate() {
        tickets.openTicketLess("ABC123", 1, 45)
        start("Próximamente")
        compose.waitForText("Selecciona una playa")
        compose.onNodeWithText("Selecciona una playa").performClick()
        compose.waitForText("Playa Larco")
        compose.onNodeWithText("Playa Larco").performClick()
        compose.onNodeWithText("Placa").performTextInput("abc123")
        // Waits until a clickable Buscar ticket node carries no Disabled property, which happens
        // after a car park and a plate are set.
        compose.waitUntil { compose.onAllNodes(hasText("Buscar ticket") and hasClickAction()).fetchSemanticsNodes()
            .any { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } }
        compose.onNodeWithText("Buscar ticket").performClick()
        compose.waitForText("Importe del ticket: S/ 6.00")
        payWithWallet()
        compose.waitForText("¡Pago exitoso!")
        // 50.0 minus the 6.00 ticket gives 44.0.
        assertEquals(44.0, balance, 0.0)
    }

    @Test
    fun aTicketPaidWithinTheToleranceShowsItsReceipt() {
        // A payment made 300 seconds ago is attached to the ticket before it is scanned.
        tickets.open("7012345678", 1, 90).pago =
            TicketRoutes.Pago("P1", "APPARKA", "300001", 12.0, "", Instant.now().minusSeconds(300), 4, 900)
        CameraScanner.show("7012345678")
        start("Pagar ticket")
        // The scan goes straight to the receipt, and no pay button is offered.
        compose.waitForText("¡Pago exitoso!")
        compose.onNodeWithText("Tienes este tiempo para salir de la playa:").assertExists()
        compose.onNodeWithText("Pagar ticket").assertDoesNotExist()
    }

    @Test
    fun aWalletWithoutEnoughBalanceIsRefused() {
        tickets.open("7012345678", 1, 90)
        CameraScanner.show("7012345678")
        // A 5.0 wallet is below the 12.00 ticket.
        start("Pagar ticket", wallet = 5.0)
        payWithWallet()
        compose.waitForText("No tienes saldo suficiente en tu Apparka Wallet.")
        // No payment is stored and the balance is untouched.
        assertNull(tickets.tickets["7012345678"]!!.pago)
        assertEquals(5.0, balance, 0.0)
    }
}
