/*
 * Books a parking space end to end. open() stores a logged-in session on the stub backend,
 * launches the app and goes to Servicios, then Reservas. search() fills both calendar dialogs and
 * submits. The booking test then types the plate, takes the cancellation cover, pays with a
 * tokenized card through the payment SDK rule and checks what the backend recorded. The refusal
 * test submits an end before the start and checks that no quote reached the backend. Rule order
 * puts the backend outermost, the SDK rule next and the compose rule inside both.
 */
package pe.jaltavex.portales.features.reservas

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.features.cards.GatewayRule
import pe.jaltavex.portales.features.cards.runSdk
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.CardRoutes
import stubs.backend.HomeRoutes
import stubs.backend.ReservaRoutes

/** Book a parking space from Home's Servicios: search, client and plate, cancellation cover, pay, report. */
@RunWith(RobolectricTestRunner::class)
class ReservasTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val sdk = GatewayRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    /**
     * A getter, so the backend part is looked up on each use instead of when the test instance is
     * built, which happens before the rules run.
     */
    private val reservas get() = server.backend.part(ReservaRoutes::class.java)
    /**
     * Tomorrow's date in UTC−5, whatever zone the test machine is set to.
     */
    private val tomorrow = LocalDate.now(ZoneOffset.ofHours(-5)).plusDays(1)

    /** Searches from [inicio] to [fin] (both at 00:00), picking the days in the calendars. */
    private fun search(inicio: LocalDate, fin: LocalDate) {
        compose.waitForText("Reserva tu estacionamiento")
        for ((field, day) in listOf("Fecha de inicio" to inicio, "Fecha de fin" to fin)) {
            compose.onNode(hasContentDescription(field) and hasClickAction()).performClick()
            compose.waitForText("Aceptar")
            // The day cell is matched by its English long date, month name then day then year, as
            // a substring, and it must be clickable.
            val cell = hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true) and hasClickAction()
            // When no such cell is shown, the day lies in the following month. One step forward is
            // taken, which is enough for a day at most one month ahead, such as tomorrow on the
            // last day of a month.
            if (compose.onAllNodes(cell).fetchSemanticsNodes().isEmpty()) {
                compose.onNode(hasContentDescription("Change to next month")).performClick()
            }
            compose.onNode(cell).performClick()
            compose.onNodeWithText("Aceptar").performClick()
        }
        // Buscar may sit below the fold after the two date fields, so it is scrolled into view
        // before the click.
        compose.onNodeWithText("Buscar").performScrollTo().performClick()
    }

    /**
     * The session is stored before launching so the app starts logged in. The scenario from
     * launchApp is returned for runSdk. Reservas is taken at index 0 because more than one node
     * may carry that text.
     */
    private fun open() = server.storeSession(server.user()).let {
        launchApp().also {
            compose.waitForText("Servicios")
            compose.onNodeWithText("Servicios").performClick()
            compose.waitForText("Reservas")
            compose.onAllNodesWithText("Reservas")[0].performClick()
        }
    }

    @Test
    fun booksADayWithTheCancellationCoverPayingByCardThroughThePaymentSdk() {
        // Sets the settings limit to 10.0, below the 27.5 this booking is checked to charge.
        server.backend.part(HomeRoutes::class.java).settings.limit = 10.0
        server.backend.part(CardRoutes::class.java)
            .add(server.user(), sdk.gateway.tokenize("VS", "4111111111111111"), "VISA", "4111111111111111")
        sdk.approve()
        val app = open()
        search(tomorrow, tomorrow.plusDays(1))
        compose.waitForText("Ingresa tus datos")
        // The plate goes into the last text field. The report later shows it upper-cased, as
        // ABC123.
        compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("abc123")
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onNodeWithText("Continuar").performScrollTo().performClick()
        compose.waitForText("Protege tu reserva")
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onNodeWithText("Sí, agregar seguro").performScrollTo().performClick()
        compose.waitForText("**** **** **** 1111")
        // Before the dialog opens, the only clickable Pagar is the screen's own button.
        compose.onNode(hasText("Pagar") and hasClickAction()).performScrollTo().performClick()
        compose.waitForText("¿Deseas confirmar el pago de tu reserva?")
        // With the dialog open, two Pagar nodes exist, and the ancestor filter picks the one
        // inside the dialog.
        compose.onNode(hasText("Pagar") and hasAnyAncestor(isDialog())).performClick()
        // The empty block adds no steps. The earlier sdk.approve() makes this run succeed.
        compose.runSdk(app) { }
        compose.waitForText("¡Reserva exitosa!")
        compose.onNodeWithText("ABC123").assertExists()
        // single() fails if the booking was recorded zero times or more than once.
        val paid = reservas.of(server.user()).single()
        assertEquals(27.5, paid.pago.get("monto").asDouble, 0.0)
        assertEquals(2, paid.pago.get("idFormaPago").asInt)
        // Midnight tomorrow at UTC−5 is 05:00 UTC, hence the five added hours.
        assertEquals(tomorrow.atStartOfDay().plusHours(5), paid.inicio) // sent in UTC
    }

    @Test
    fun aSearchEndingBeforeItStartsIsRefused() {
        open()
        // a calendar accepted without a day picked leaves the date as it was
        compose.waitForText("Reserva tu estacionamiento")
        compose.onNode(hasContentDescription("Fecha de inicio") and hasClickAction()).performClick()
        compose.waitForText("Aceptar")
        compose.onNodeWithText("Aceptar").performClick()
        // The start is one day after the end, which the app must refuse before any quote request.
        search(tomorrow.plusDays(1), tomorrow)
        compose.waitForText("La fecha de fin debe ser posterior a la de inicio")
        compose.onNodeWithText("Reserva tu estacionamiento").assertExists()
        // An empty quote list shows that the refused search never reached the backend.
        assertTrue(reservas.quotes.isEmpty())
    }
}
