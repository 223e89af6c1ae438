/*
 * Handles Backspace for the plate field. It deletes the character before the cursor, moves the
 * cursor back one and stores the result through setPlacaTextValue. It then reports every slot to
 * onTextChange, where slots past the text read "-". The complete flag is true only when no slot
 * holds "-".
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ApparkaPlacaTextBackspaceHandler(
    private val list: List<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val onTextChange: (Int, String, Boolean) -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Key-up events and every other key return false, so the event is not consumed and passes
        // on.
        if (keyEvent.type != KeyEventType.KeyDown || keyEvent.key != Key.Backspace) {
            return false
        }

        val currentPosition = getPlacaTextValue(textFieldValueState).selection.start
        val currentText = getPlacaTextValue(textFieldValueState).text
        // With the cursor at the start or the text empty, the key is consumed but nothing changes.
        if (currentPosition <= 0 || currentText.isEmpty()) {
            return true
        }

        val updatedText =
            StringBuilder(currentText).also { currentBuilder ->
                currentBuilder.deleteCharAt(currentPosition - 1)
            }.toString()

        val nextPosition = (currentPosition - 1).coerceAtLeast(0)
        setPlacaTextValue(
            textFieldValueState = textFieldValueState,
            textFieldValue = TextFieldValue(updatedText, TextRange(nextPosition))
        )

        // Example: 6 slots and "ABC12" with the cursor at 3 give "AB12" and cursor 2, so the slots
        // are A,B,1,2,-,- and complete is false.
        val lista = MutableList(list.size) { "-" }

        updatedText.forEachIndexed { index, char ->
            lista[index] = char.toString()
        }

        val complete = lista.none { it == "-" || it.isEmpty() }

        lista.forEachIndexed { index, texto ->
            onTextChange(index, texto, complete)
        }

        return true
    }
}
