/*
 * Robolectric tests of the text inputs, finding the editable node by its set-text semantics
 * action. They cover typing reported through onValueChange or onEvent, the maxCharacters limit and
 * the error semantics flag. They also cover toggling password masking with the eye, and the plate
 * input that spreads typed characters over a list of slots.
 */
package pe.jaltavex.portales.components

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApparkaInputTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches the node that accepts text, which keeps the lookups independent of label or hint
     * text.
     */
    private val field = hasSetTextAction()

    @Test
    fun theFieldShowsItsLabelAndReportsTyping() {
        var typed = ""
        showInActivity {
            var value by remember { mutableStateOf("") }
            ApparkaInputTextV2(value = value, label = "Placa", onValueChange = { value = it; typed = it })
        }
        compose.onNodeWithText("Placa").assertExists()
        compose.onNode(field).performTextInput("ABC123")
        assertEquals("ABC123", typed)
    }

    @Test
    fun inputLongerThanMaxLengthIsRefused() {
        var typed = "12345678"
        showInActivity {
            ApparkaInputTextV2(value = "12345678", hint = "N° de documento", maxCharacters = 8, onEvent = { typed = it })
        }
        // A nine-character replacement against an eight-character limit must leave typed at the
        // original eight characters.
        compose.onNode(field).performTextReplacement("123456789")
        assertEquals("12345678", typed)
    }

    @Test
    fun aFieldInErrorSaysSo() {
        showInActivity {
            ApparkaInputTextV2(value = "x", label = "Correo electrónico", hasError = true)
        }
        // SemanticsProperties.Error being defined is how the field exposes its error state to
        // accessibility.
        compose.onNode(field).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
    }

    @Test
    fun thePasswordIsHiddenUntilTheEyeShowsItAndTheEyeHidesItAgain() {
        showInActivity {
            var value by remember { mutableStateOf("secreto") }
            ApparkaPassword(value = value, label = "Contraseña", onValueChange = { value = it })
        }
        // The field shows its text as dots while hidden.
        val hidden = SemanticsMatcher("shows dots") {
            // Seven dots because the value "secreto" has seven characters and each is masked one
            // for one.
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == "•••••••"
        }
        // The eye is the clickable node that is not the text field itself.
        val eye = hasClickAction() and !field
        compose.onNode(field).assert(hidden)
        compose.onNode(eye).performClick()
        compose.onNode(field).assert(!hidden)
        compose.onNode(eye).performClick()
        compose.onNode(field).assert(hidden)
    }

    @Test
    fun thePlateInputFillsItsSlotsUpperCasedAndSaysWhenAllAreFilled() {
        val slots = mutableStateListOf("-", "-", "-")
        var complete = false
        showInActivity {
            ApparkaPlacaText(list = slots, onTextChange = { index, text, all -> slots[index] = text; complete = all })
        }
        // From "a-1" the slots read A, 1 and the untouched third "-": the letter is upper-cased,
        // the hyphen fills no slot, and complete stays false.
        compose.onNode(field).performTextInput("a-1")
        assertEquals(listOf("A", "1", "-"), slots.toList())
        assertFalse(complete)
        // Appending "b" fills the last slot with "B", and only then does the callback report all
        // slots filled.
        compose.onNode(field).performTextInput("b")
        assertEquals(listOf("A", "1", "B"), slots.toList())
        assertTrue(complete)
    }
}
