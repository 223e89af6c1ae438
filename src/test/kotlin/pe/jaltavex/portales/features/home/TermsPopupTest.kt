/*
 * Checks the terms popup, which Home shows to a user whose acceptance record has terminos set to
 * false. openPopup returns the stub's acceptance record, which the accept request updates in
 * place, so the tests assert on its flags after Aceptar. box reaches the popup's checkboxes by
 * position. The first two boxes must both be checked before Aceptar is enabled. The third box is
 * optional and is expected to map to notificaciones.
 */
package pe.jaltavex.portales.features.home

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.HomeRoutes

/** The terms popup on Home (getTerminos, postTerminos). */
@RunWith(RobolectricTestRunner::class)
class TermsPopupTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Used both to wait for the popup and to check that it is gone.
     */
    private val title = "Actualizamos nuestros Términos y Condiciones"

    /** Starts at Home as a user who has not accepted the new terms yet. */
    private fun openPopup(): HomeRoutes.Acceptance {
        val user = server.user()
        val acceptance = server.backend.part(HomeRoutes::class.java).acceptance(user)
        // Setting terminos to false is what makes Home raise the popup.
        acceptance.terminos = false
        server.storeSession(user)
        launchApp()
        compose.waitForText(title)
        return acceptance
    }

    /**
     * The index follows composition order: 0 and 1 are the required boxes, 2 is the optional one.
     */
    private fun box(index: Int) = compose.onAllNodes(isToggleable())[index]

    @Test
    fun acceptingEveryBoxSavesTheTermsAndClosesThePopup() {
        val acceptance = openPopup()
        (0..2).forEach { box(it).performClick() }
        compose.onNodeWithText("Aceptar").performClick()

        // Waits until no toggleable node remains, meaning the popup and its boxes are gone.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(title).assertDoesNotExist()
        assertTrue(acceptance.terminos && acceptance.politicas && acceptance.notificaciones)
    }

    @Test
    fun thePopupStaysUntilTermsAndPolicyAreChecked() {
        val acceptance = openPopup()
        compose.onNodeWithText("Aceptar").assertIsNotEnabled()
        box(0).performClick()
        // Clicking a disabled button does nothing; the title staying on screen and terminos
        // staying false confirm it.
        compose.onNodeWithText("Aceptar").assertIsNotEnabled().performClick()
        compose.onNodeWithText(title).assertExists()
        assertFalse(acceptance.terminos)

        box(1).performClick()
        compose.onNodeWithText("Aceptar").assertIsEnabled().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
        // With box 2 left unchecked, terminos is saved while notificaciones stays false.
        assertTrue(acceptance.terminos && !acceptance.notificaciones)
    }
}
