package pe.jaltavex.portales.features.wallet

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.features.cards.GatewayRule
import pe.jaltavex.portales.features.cards.backTwiceFromPaymentMenuItem
import pe.jaltavex.portales.features.cards.closeDeclined
import pe.jaltavex.portales.features.cards.openAccount
import pe.jaltavex.portales.features.cards.runSdk
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes
import stubs.backend.HomeRoutes
import stubs.backend.WalletRoutes

/** Wallet, recharge, movement history. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val wallet get() = server.backend.part(WalletRoutes::class.java)

    private fun recharged(amount: Double) =
        wallet.credit(server.user().idPortalespass, amount, "RECARGA", "Recarga con tarjeta", "Apparka Wallet")

    @Test
    fun showsTheBalanceAndTheLastMovements() {
        recharged(25.0)
        compose.openAccount(server, "Medios de pago", "Billetera")
        compose.waitForText("Recarga con tarjeta")
        compose.onNodeWithText("Saldo disponible").assertExists()
        assertEquals(2, compose.onAllNodesWithText("S/ 25.00").fetchSemanticsNodes().size)
    }

    @Test
    fun backReturnsToThePaymentMenuOnce() = compose.backTwiceFromPaymentMenuItem(server, "Billetera", "Saldo disponible")

    @Test
    fun rechargesWithASavedCardThroughThePaymentSdk() {
        val user = server.user()
        server.backend.part(CardRoutes::class.java).add(user, sdk.gateway.tokenize("VS", "4111111111111111"), "VISA", "4111111111111111")
        val app = compose.openAccount(server, "Medios de pago", "Billetera")
        compose.waitForText("Recargar")
        compose.onNodeWithText("Recargar").performClick()
        compose.waitForText("**** **** **** 1111")
        compose.onNodeWithText("Monto").performTextInput("50")
        compose.onNodeWithText("Recargar").performScrollTo().performClick()
        compose.waitForText("Confirmar pago")
        compose.onNodeWithText("Aceptar").performClick()
        compose.runSdk(app) { }
        // declined, then approved on a retry from the same screen
        compose.closeDeclined()
        sdk.approve()
        compose.onNodeWithText("Recargar").performScrollTo().performClick()
        compose.waitForText("Confirmar pago")
        compose.onNodeWithText("Aceptar").performClick()
        compose.runSdk(app) { }
        compose.waitForText("Recarga realizada con éxito", substring = true)
        compose.onNodeWithText("Aceptar").performClick()
        compose.waitForText("S/ 50.00")
        assertEquals(50.0, server.backend.part(HomeRoutes::class.java).balance(user.idPortalespass), 0.0)
    }

    @Test
    fun anEmptyOrZeroAmountCannotBeRecharged() {
        server.backend.part(CardRoutes::class.java).add(server.user(), "tok-visa", "VISA", "4111111111111111")
        compose.openAccount(server, "Medios de pago", "Billetera")
        compose.waitForText("Recargar")
        compose.onNodeWithText("Recargar").performClick()
        compose.waitForText("**** **** **** 1111")
        compose.onNodeWithText("Recargar").performScrollTo().assertIsNotEnabled()
        compose.onNodeWithText("Monto").performTextInput("0")
        compose.onNodeWithText("Recargar").performScrollTo().assertIsNotEnabled()
    }

    @Test
    fun listsTheMovementHistory() {
        recharged(30.0)
        wallet.credit(server.user().idPortalespass, -4.5, "PAGO", "Pago de estacionamiento", "Playa Larco")
        compose.openAccount(server, "Movimientos")
        compose.waitForText("Historial de movimientos")
        compose.waitForText("Pago de estacionamiento")
        compose.onNodeWithText("Recarga con tarjeta").assertExists()
    }
}
