/*
 * Walks the help centre from the Cuenta tab to a FAQ answer and checks where the answer's buttons
 * lead. openQuestion brings each test to the same answered question. click pairs a tap with the
 * intent it started, so the contact buttons can be checked in turn. Yes opens the extra-help block
 * with three contacts, and No returns to the question list.
 */
package pe.jaltavex.portales.features.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.features.cards.openAccount
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.nextStartedIntent
import pe.jaltavex.portales.testing.waitForText

/** The help centre from the Cuenta tab: FAQ, a question, additional help and its contacts. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Ends once Sí shows, meaning the answer and its yes/no prompt are open.
     */
    private fun openQuestion() {
        compose.openAccount(server)
        compose.waitForText("Hola,")
        compose.onNodeWithText("Centro de ayuda").performScrollTo().performClick()
        compose.waitForText("Preguntas frecuentes")
        compose.onNodeWithText("¿Cómo pago mi ticket?").performClick()
        compose.waitForText("Sí")
    }

    /**
     * Scrolls first because the contacts may lie below the visible area, then returns the intent
     * started by the tap.
     */
    private fun click(text: String): Intent {
        compose.onNodeWithText(text).performScrollTo().performClick()
        return nextStartedIntent()
    }

    @Test
    fun aQuestionLeadsToMoreHelpByWhatsAppMailAndTheComplaintsBook() {
        openQuestion()
        // The question's title stays on screen above its answer.
        compose.onNodeWithText("¿Cómo pago mi ticket?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        compose.waitForText("WhatsApp")

        val whatsapp = click("WhatsApp")
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        // The phone number and an empty text parameter are carried in the view address.
        assertEquals("https://apparka.example/whatsapp?phone=51900000000&text=", whatsapp.dataString)

        val mail = click("Enviar correo")
        // Mail goes through a chooser, so the send intent is unpacked from EXTRA_INTENT before its
        // fields are checked.
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // The double-bang fails the test at once if the chooser carries no inner intent.
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(arrayOf("ayuda@apparka.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Centro de ayuda", send.getStringExtra(Intent.EXTRA_SUBJECT))

        val book = click("Registrar reclamo")
        assertEquals(Intent.ACTION_VIEW, book.action)
        assertEquals("https://claims-portal.example/form/virtual-book?channel=app", book.dataString)
    }

    @Test
    fun noReturnsToTheQuestions() {
        openQuestion()
        compose.onNodeWithText("No").performClick()
        compose.waitForText("Preguntas frecuentes")
        // No leads back to the list, and the Sí prompt is gone with the answer.
        compose.onNodeWithText("Sí").assertDoesNotExist()
    }
}
