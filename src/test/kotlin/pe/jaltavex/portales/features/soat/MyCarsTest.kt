/*
 * Exercises the My cars screen, reached from the account. The stub backend is seeded with the
 * user's plates and a SOAT policy, the screen is opened, and the test adds or deletes plates
 * through the UI, then checks the backend's plate list. The per-row SOAT lookups check both an
 * expired policy and a plate that has none.
 */
package pe.jaltavex.portales.features.soat

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.features.account.tap
import pe.jaltavex.portales.features.cards.openAccount
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.PlateRoutes
import stubs.backend.SoatRoutes

/** My cars: the user's plates, adding and deleting one, a plate's SOAT. */
@RunWith(RobolectricTestRunner::class)
class MyCarsTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * A getter, so the part is fetched from the backend on each use rather than when the instance
     * is built.
     */
    private val plates get() = server.backend.part(PlateRoutes::class.java)

    /**
     * Opens the account through the shared helper, which starts from the backend session, then
     * taps Mis vehículos once it shows.
     */
    private fun openMyCars() {
        compose.openAccount(server)
        compose.waitForText("Mis vehículos")
        compose.tap("Mis vehículos")
    }

    @Test
    fun listsAddsAPlateAndShowsAPlatesSoat() {
        plates.add(server.user(), "ABC123")
        val today = LocalDate.now()
        server.backend.part(SoatRoutes::class.java)
            .addPolicy(SoatRoutes.Policy("P-1", "ABC123", "RIMAC SEGUROS", today.minusYears(1), today.minusDays(3)))
        openMyCars()
        compose.waitForText("ABC123")

        compose.onNodeWithText("Agregar").performClick()
        compose.waitForText("Agregar placa")
        compose.onNode(hasSetTextAction()).performTextInput("bcd234")
        // Both the list's button and the dialog's confirm button read Agregar, and the last match
        // is the dialog's.
        compose.onAllNodesWithText("Agregar").onLast().performClick()
        // The dialog's field also holds "BCD234": the reloaded list shows a second row instead.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Consultar SOAT").fetchSemanticsNodes().size == 2 }
        // The new plate follows the existing one. That is also the order of the Consultar SOAT
        // buttons used below.
        assertEquals(listOf("ABC123", "BCD234"), plates.platesOf(server.user()).map { it.placa })

        compose.onAllNodesWithText("Consultar SOAT")[0].performClick()
        compose.waitForText("Tu SOAT está vencido")
        compose.onNodeWithText("RIMAC SEGUROS").assertExists()
        // The second button belongs to BCD234, which has no policy.
        compose.onAllNodesWithText("Consultar SOAT")[1].performClick()
        compose.waitForText("No encontramos un SOAT para la placa BCD234.")
    }

    @Test
    fun deletesAPlate() {
        plates.add(server.user(), "ABC123")
        plates.add(server.user(), "BCD234")
        openMyCars()
        // BCD234 is the second row, so seeing it means both rows have loaded.
        compose.waitForText("BCD234")
        // The first Eliminar belongs to the first row, ABC123.
        compose.onAllNodesWithText("Eliminar")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("ABC123").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("BCD234"), plates.platesOf(server.user()).map { it.placa })
    }
}
