/*
 * Renders the SOAT query screen from two sources: the plate form reads straight from
 * SoatQueryViewModel, while the SOAT found, loading and error state come from the uiState passed
 * in. The small helpers wrap reads and writes of a shared TextFieldValue state and a focus flag.
 * soatDecorationBox reads that same state to decide which box shows the cursor. Every box is drawn
 * over the real text field, so the field keeps handling input while the boxes do the showing.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel02Style700
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.screens.MainViewState
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color4
import pe.jaltavex.portales.ui.theme.apparka_color5

/**
 * The query screen's body: the plate form with the view model's slots, the SOAT found, the loading
 * dialog and the error dialog (none for a lost session, which the logout dialog handles).
 */
@Composable
fun SoatQueryBody(
    model: SoatQueryViewModel,
    is401Message: Boolean,
    uiState: State<MainViewState<SoatModel>>,
    controller: NavController,
    showLogoutDialog: State<Boolean>,
) {
    // The plate and its validity are read from the view model. Each keystroke goes through
    // updatePlaca, and the found SOAT comes from uiState.dataItem. A change to either one redraws
    // the form.
    SoatQueryContent(
        soatModel = uiState.value.dataItem,
        onUpdate = model::updatePlaca,
        placa = model.placa,
        isValid = model.isValid,
        onClick = { model.querySoat() },
        onNewSoatClick = { controller.navigate("SoatNewScreen") }
    )
    // The loading indicator follows hasLoading on every recomposition; it has no state of its own.
    ShowLoading(uiState.value.hasLoading)
    // The dialog needs all three conditions at once. For example, isError true with the logout
    // dialog open gives no error dialog. Its action calls clearError.
    ShowErrorDialog01(
        showDialog = uiState.value.isError && !is401Message && !showLogoutDialog.value,
        text = uiState.value.message,
        onAction = model::clearError
    )
}

/**
 * Reading .value inside composition subscribes the caller, so a new text redraws the boxes.
 */
internal fun readApparkaSoatTextValue(textFieldValueState: MutableState<TextFieldValue>): TextFieldValue =
    textFieldValueState.value

/**
 * This replaces the whole TextFieldValue, including selection and composition, not just the text.
 */
internal fun writeApparkaSoatTextValue(textFieldValueState: MutableState<TextFieldValue>, value: TextFieldValue) {
    textFieldValueState.value = value
}

/**
 * soatDecorationBox reads this flag to decide whether any box shows the cursor.
 */
internal fun updateApparkaSoatTextFocus(hasFocus: MutableState<Boolean>, focused: Boolean) {
    hasFocus.value = focused
}

/**
 * What ApparkaSoatText shows: one box per slot of list (sized from the screen width) with its
 * character, and the blinking cursor in the box the next character goes to while focused. The
 * field itself is drawn transparent underneath.
 */
internal fun soatDecorationBox(
    list: List<String>,
    textFieldValueState: MutableState<TextFieldValue>,
    screenWidth: Int,
    isFocused: MutableState<Boolean>,
    cursorAlpha: Float,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    val cell = ((screenWidth - 72) / list.size.coerceAtLeast(1)).coerceIn(32, 48).dp
    val next = readApparkaSoatTextValue(textFieldValueState).text.length
    Box(contentAlignment = Alignment.Center) {
        // The real field is placed first, so the row of boxes drawn after it sits on top.
        innerTextField()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // next is the current text length, so only the box at that index can be current. Once
            // every slot is filled, no index matches and no cursor shows.
            list.forEachIndexed { index, slot ->
                val current = isFocused.value && index == next
                // Width is (screenWidth − 72) divided by the slot count, kept between 32 and 48
                // dp. For example, 360 with 7 slots gives 288/7 = 41 dp, and 300 gives 32. An
                // empty list divides by 1.
                Box(
                    modifier = Modifier
                        .size(width = cell, height = 48.dp)
                        .border(1.dp, if (current) apparka_color10 else apparka_color5, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // A slot holding "-" or "" counts as unfilled and shows no character.
                    if (slot != "-" && slot.isNotEmpty()) {
                        Text(text = slot, style = apparkaLabel02Style700.copy(color = apparka_color4))
                    } else if (current) {
                        // The cursor's opacity comes from the caller's cursorAlpha, so the
                        // blinking is driven from outside this box.
                        Canvas(modifier = Modifier.size(2.dp, 24.dp).alpha(cursorAlpha), onDraw = ApparkaSoatTextCanvasLine)
                    }
                }
            }
        }
    }
}
