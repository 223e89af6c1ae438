/*
 * Normalizes each edit of the field and mirrors it into per-slot values. The incoming text keeps
 * only letters and digits, is uppercased and cut to the size of list, and is written back to the
 * shared state with the cursor at its end. Then every slot index is reported to onTextChange, with
 * a dash for empty slots.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ApparkaSoatTextValueChange(
    private val list: List<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val onTextChange: (Int, String) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextFieldValue: TextFieldValue) {
        // Example: "ab-12x" with four slots becomes "AB12".
        val filteredText = newTextFieldValue.text
            .filter { it.isLetterOrDigit() }
            .uppercase()
            .take(list.size)

        writeApparkaSoatTextValue(
            textFieldValueState,
            newTextFieldValue.copy(
                text = filteredText,
                selection = TextRange(filteredText.length),
            ),
        )

        val updatedPositions = MutableList(list.size) { "-" }
        filteredText.forEachIndexed { index, char ->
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
    }
}
