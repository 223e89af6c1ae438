/*
 * Checks the Cuenta tab, which openAccount opens. The payment-methods submenu must list its three
 * entries, and its back arrow must return to the tab. Each legal link must fire an ACTION_VIEW
 * intent carrying its address. nextStartedIntent is read right after each click, so clicks and
 * reads alternate one to one.
 */
package pe.jaltavex.portales.features.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.features.cards.openAccount
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.nextStartedIntent
import pe.jaltavex.portales.testing.waitForText

/** The Cuenta tab: the payment methods menu (its targets: cards and wallet tests), the legal links. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun thePaymentMenuOffersWalletCardsAndInvoiceDataAndGoesBackHome() {
        // openAccount is also given the menu entry to open once the tab is reached.
        compose.openAccount(server, "Medios de pago")
        compose.waitForText("Administra tus medios de pago y tus datos de facturación.")
        listOf("Billetera", "Mis tarjetas", "Datos de facturación").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithContentDescription("Regresar").performClick()
        compose.waitForText("Hola,")
        // The greeting is back and the submenu's entries are gone, so the arrow left the submenu.
        compose.onNodeWithText("Billetera").assertDoesNotExist()
    }

    @Test
    fun theTermsAndDataUseLinksOpenTheBrowser() {
        compose.openAccount(server)
        compose.waitForText("Hola,")
        mapOf("Términos y condiciones" to "https://apparka.example/terminos",
            "Política de datos personales" to "https://apparka.example/terminos-datos-uso").forEach { (text, url) ->
            compose.onNodeWithText(text).performScrollTo().performFirstLinkClick()
            // Read immediately, so each intent is checked against the text just clicked.
            val intent = nextStartedIntent()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}
