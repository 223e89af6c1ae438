package pe.jaltavex.portales.features.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.nextStartedIntent
import pe.jaltavex.portales.testing.waitForText

/** The Cuenta tab: J24 the payment methods menu, J44 the terms and data-use links. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before
    fun openAccount() {
        server.storeSession(server.user())
        launchApp()
        compose.waitForText("Mi cuenta")
        compose.onNodeWithText("Mi cuenta").performClick()
        compose.waitForText("Hola,")
    }

    @Test
    fun thePaymentMenuOffersWalletCardsAndInvoiceData() {
        compose.onNodeWithText("Medios de pago").performClick()
        val subtitle = "Administra tus medios de pago y tus datos de facturación."
        compose.waitForText(subtitle)
        listOf("Billetera", "Mis tarjetas", "Datos de facturación").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("Mis tarjetas").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(subtitle)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theTermsAndDataUseLinksOpenTheBrowser() {
        mapOf("Términos y condiciones" to "https://apparka.example/terminos",
            "Política de datos personales" to "https://apparka.example/terminos-datos-uso").forEach { (text, url) ->
            compose.onNodeWithText(text).performScrollTo().performFirstLinkClick()
            val intent = nextStartedIntent()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}
