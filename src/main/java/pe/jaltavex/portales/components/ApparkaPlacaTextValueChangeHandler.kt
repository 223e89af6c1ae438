/*
 * Normalizes each new plate input. It keeps only letters and digits, uppercases them and cuts the
 * text to one character per slot. It stores the result with the cursor at the end, then reports
 * every slot to onTextChange with the same complete flag.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ApparkaPlacaTextValueChangeHandler(
    private val list: List<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val onTextChange: (Int, String, Boolean) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        val filteredText =
            newValue.text
                .filter { it.isLetterOrDigit() }
                .uppercase()
                .take(list.size)

        setPlacaTextValue(
            textFieldValueState = textFieldValueState,
            textFieldValue = newValue.copy(
                text = filteredText,
                selection = TextRange(filteredText.length)
            )
        )

        // Example: 6 slots and input "ab-12 c" give "AB12C", so the slots are A,B,1,2,C,- and
        // complete is false.
        val lista = MutableList(list.size) { "-" }

        filteredText.forEachIndexed { index, char ->
            lista[index] = char.toString()
        }

        val complete = lista.none { it == "-" || it.isEmpty() }

        lista.forEachIndexed { index, text ->
            onTextChange(index, text, complete)
        }
    }
}
