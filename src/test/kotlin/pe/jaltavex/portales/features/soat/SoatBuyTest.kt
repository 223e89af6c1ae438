/*
 * Buys a digital SOAT end to end. openSoatMenu starts the app logged in on the buy form, and
 * quote() types the plate and optional e-mail and submits. toPayment() seeds a registered vehicle,
 * a holder the insurer knows and a tokenized card, then walks through vehicle confirmation and
 * holder data to the payment. Tests then run the payment SDK approved or not and check whether the
 * stub backend issued a policy. Other tests stop earlier, at a policy already in force, a missing
 * birth date or an unknown plate.
 */
package pe.jaltavex.portales.features.soat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.features.account.tap
import pe.jaltavex.portales.features.cards.GatewayRule
import pe.jaltavex.portales.features.cards.runSdk
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes
import stubs.backend.SoatRoutes

/** Buying a digital SOAT: quote by plate and holder, vehicle, holder's data, payment, policy. */
@RunWith(RobolectricTestRunner::class)
class SoatBuyTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val soat get() = server.backend.part(SoatRoutes::class.java)
    /**
     * Used both as typed input and as the expected value on the stored quote, which checks that
     * the whole address arrives.
     */
    private val longEmail = "ana.quispe.rojas@correo.example"

    /**
     * Returns the scenario from openSoatMenu so callers can hand it to runSdk. The e-mail field is
     * replaced rather than appended to, since it may already hold a value.
     */
    private fun quote(placa: String, correo: String? = null) =
        compose.openSoatMenu(server, "Comprar SOAT").also {
            compose.waitForText("Ingresa tus datos")
            compose.onNodeWithText("Placa").performTextInput(placa)
            correo?.let { compose.onNodeWithText("Correo electrónico").performTextReplacement(it) }
            compose.tap("Comprar SOAT")
        }

    /** Quotes a registered vehicle whose holder the insurer knows (with a long e-mail), confirms it and goes on to the payment. */
    private fun toPayment(): ActivityScenario<MainActivity> {
        val user = server.user()
        soat.vehicle("BCD234", "1", "01", "11", "110", "2020", "1")
        // The key joins the document type and number, matching this client's tipoDocumento "2" and
        // the user's document, so the holder lookup finds this client.
        soat.clients["2/" + user.nroDocumento] = SoatRoutes.Client().apply {
            tercero = 300100; tipoDocumento = "2"; numeroDocumento = user.nroDocumento; nombres = "Ana"
            apellidoPaterno = "Quispe"; apellidoMaterno = "Rojas"; fechaNacimiento = "1990-05-23"; sexo = "F"
            distrito = "150122"; tipoVia = "AV"; nombreVia = "Larco"; numeroVia = "101"
        }
        server.backend.part(CardRoutes::class.java).add(user, sdk.gateway.tokenize("VS", "4111111111111111"), "VISA", "4111111111111111")
        val app = quote("BCD234", longEmail)
        compose.waitForText("Confirma los datos de tu vehículo")
        compose.onNodeWithText("RIO").assertExists()
        tapOnceLoaded("Confirmar")
        compose.waitForText("Datos del titular")
        tapOnceLoaded("Continuar")
        compose.waitForText("Total a pagar:")
        compose.onNodeWithText("S/ 95.00").assertExists()
        // The masked card must show before Pagar is tapped, proving the tokenized card has loaded.
        compose.waitForText("**** **** **** 1111", substring = true)
        compose.tap("Pagar")
        return app
    }

    /** Taps [text] once the step's loading dialog has closed (while it shows, the form can't be touched). */
    private fun tapOnceLoaded(text: String) {
        // Waits up to ten seconds, and waitUntil throws if Cargando... is still shown by then.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Cargando...").fetchSemanticsNodes().isEmpty() }
        compose.tap(text)
    }

    @Test
    fun buysTheSoatOfARegisteredVehicleThroughThePaymentSdk() {
        // Approval is set before the payment starts. The declined test below leaves it out.
        sdk.approve()
        compose.runSdk(toPayment()) { }
        compose.waitForText("¡Listo! Tu SOAT se compró con éxito.")
        assertEquals(SoatRoutes.RIMAC, soat.lastPolicy("BCD234")?.compania())
        // single() requires exactly one quote for the run, and its client must carry the full
        // e-mail.
        assertEquals(longEmail, soat.quotes.values.single().client?.correo)
    }

    @Test
    fun aDeclinedPaymentIssuesNoPolicy() {
        // No sdk.approve() here, so the SDK run ends declined.
        compose.runSdk(toPayment()) { }
        compose.waitForText("No pudimos procesar tu pago", substring = true)
        assertNull(soat.lastPolicy("BCD234"))
    }

    @Test
    fun aVehicleWithASoatInForceIsNotQuoted() {
        val today = LocalDate.now()
        // The policy runs from a month ago to eleven months ahead, so it is in force today.
        soat.addPolicy(SoatRoutes.Policy("P-1", "BCD234", "LA POSITIVA", today.minusMonths(1), today.plusMonths(11)))
        quote("BCD234")
        compose.waitForText("El vehículo ya tiene un SOAT vigente", substring = true)
    }

    @Test
    fun theHoldersBirthDateIsRequired() {
        // The vehicle is registered but no client is stored for the holder, so the holder form has
        // no birth date.
        soat.vehicle("BCD234", "1", "01", "11", "110", "2020", "1")
        quote("BCD234")
        compose.waitForText("Confirmar")
        compose.tap("Confirmar")
        compose.waitForText("Datos del titular")
        compose.tap("Continuar")
        compose.waitForText("Ingresa la fecha de nacimiento del titular.")
        // The quote still has no client, because the form was refused before any holder data was
        // sent.
        assertNull(soat.quotes.values.single().client)
    }

    @Test
    fun anUnregisteredVehicleOpensTheVehicleForm() {
        // No vehicle is seeded for XYZ987.
        quote("XYZ987")
        compose.waitForText("Vehículo no encontrado")
        compose.tap("Entendido")
        compose.waitForText("Completa los datos de tu vehículo.")
        compose.onNodeWithText("XYZ987").assertExists()
        compose.onNodeWithText("Tipo de vehículo").assertExists()
    }
}
