/*
 * Checks the Consultar SOAT screen. Policies are seeded on the stub backend, and query() reaches
 * the screen through openSoatMenu, types a plate and taps Consultar. Each test then reads the
 * answer shown. openSoatMenu is also what SoatBuyTest uses to reach the buy form.
 */
package pe.jaltavex.portales.features.soat

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.features.account.tap
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.SoatRoutes

/** Starts the app logged in, opens Servicios → SOAT and picks [option] of the SOAT menu. */
fun ComposeTestRule.openSoatMenu(server: BackendRule, option: String): ActivityScenario<MainActivity> {
    // The session must be stored before launchApp so the app starts logged in. Each menu item is
    // then awaited and tapped, in order.
    server.storeSession(server.user())
    val app = launchApp()
    for (item in listOf("Servicios", "SOAT", option)) {
        waitForText(item)
        tap(item)
    }
    return app
}

/** SOAT menu, a plate's SOAT. */
@RunWith(RobolectricTestRunner::class)
class SoatQueryTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val soat get() = server.backend.part(SoatRoutes::class.java)

    private fun query(placa: String) {
        compose.openSoatMenu(server, "Consultar SOAT")
        compose.waitForText("Ingresa la placa de tu vehículo para consultar tu SOAT.")
        compose.onNode(hasSetTextAction()).performTextInput(placa)
        compose.tap("Consultar")
    }

    @Test
    fun showsThePlatesSoatInForce() {
        val today = LocalDate.now()
        soat.addPolicy(SoatRoutes.Policy("P-1", "ABC123", "LA POSITIVA", today.minusMonths(2), today.plusMonths(10)))
        // Typed in lower case, the plate still finds the ABC123 policy.
        query("abc123")
        compose.waitForText("Tu SOAT está vigente")
        compose.onNodeWithText("LA POSITIVA").assertExists()
        // The end date is shown as a two-digit day, a two-digit month and a four-digit year,
        // joined by dashes.
        compose.onNodeWithText(today.plusMonths(10).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))).assertExists()
        // A policy in force offers no new purchase.
        compose.onNodeWithText("Comprar nuevo SOAT").assertDoesNotExist()
    }

    @Test
    fun anExpiredSoatOffersANewOne() {
        val today = LocalDate.now()
        // The policy ended yesterday, so it is expired and a new purchase is offered.
        soat.addPolicy(SoatRoutes.Policy("P-1", "ABC123", "LA POSITIVA", today.minusYears(1), today.minusDays(1)))
        query("ABC123")
        compose.waitForText("Tu SOAT está vencido")
        compose.tap("Comprar nuevo SOAT")
        // Buying leads to the same form that quote() fills in SoatBuyTest.
        compose.waitForText("Ingresa tus datos")
    }

    @Test
    fun aPlateWithoutSoatGetsTheServersAnswer() {
        query("XYZ987")
        // No policy is seeded, so the message comes from the backend's answer.
        compose.waitForText("No encontramos un SOAT para la placa XYZ987.")
        compose.onNodeWithText("Tu SOAT está vigente").assertDoesNotExist()
    }
}
