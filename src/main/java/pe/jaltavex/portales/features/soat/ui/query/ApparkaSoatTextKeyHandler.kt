/*
 * Handles a Backspace key-down for a field whose characters fill the slots of list, one character
 * per slot. It removes the character before the selection start from the shared TextFieldValue
 * state and moves the cursor back by one. It then reports every slot index to onTextChange, using
 * a dash for slots past the end of the text.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ApparkaSoatTextKeyHandler(
    private val list: List<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val onTextChange: (Int, String) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Any other key, and any key-up, returns false, which leaves the event unhandled.
        if (keyEvent.type != KeyEventType.KeyDown || keyEvent.key != Key.Backspace) {
            return false
        }

        val currentTextValue = readApparkaSoatTextValue(textFieldValueState)
        val cursorPosition = currentTextValue.selection.start
        val sourceText = currentTextValue.text
        // When the cursor is at the start or the text is empty, Backspace is consumed without any
        // change.
        if (cursorPosition <= 0 || sourceText.isEmpty()) {
            return true
        }

        val updatedText = StringBuilder(sourceText).apply {
            deleteCharAt(cursorPosition - 1)
        }.toString()

        val updatedCursorPosition = (cursorPosition - 1).coerceAtLeast(0)
        writeApparkaSoatTextValue(
            textFieldValueState,
            TextFieldValue(
                text = updatedText,
                selection = TextRange(updatedCursorPosition),
            ),
        )

        // Example: with four slots, the text "AB1" left after deletion is reported as A, B, 1 and
        // -.
        val updatedPositions = MutableList(list.size) { "-" }
        updatedText.forEachIndexed { index, char ->
            if (index < list.size) {
                updatedPositions[index] = char.toString()
            }
        }

        list.forEachIndexed { index, _ ->
            onTextChange(
                index,
                if (index in updatedPositions.indices) updatedPositions[index] else "-",
            )
        }
        return true
    }
}
